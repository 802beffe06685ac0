/*
 * Shows the list screen for service centers in the shared list layout. onCreate sets the title and
 * wires the back and confirm views to ServiceCenterClickListener with codes 0 and 1. It then
 * starts an ApiTask with code 7 at once, while listView and items stay public on this instance.
 */
package net.fensalix.fensalix.setting_service_provider;

import admission.ApiTask;

import app.clicklisteners.ServiceCenterClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.host.ActivityHost;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityListServiceCenter extends ActivityHost {

    /**
     * Set to the running activity in onCreate and not cleared in this class, so it refers to the
     * most recently created screen of this type.
     */
    public static ActivityListServiceCenter instance;

    public ListView listView;

    public ArrayList items;

    {
        this.items = new ArrayList();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_service_center);

        // Configure AppBar
        if (this.n() != null) {
            this.n().hide();
        }

        instance = this;

        // Set view components
        TextView titleText = this.findViewById(R.id.app_bar_title);
        ImageView backButton = this.findViewById(R.id.app_bar_back);

        titleText.setText(this.getString(R.string.report_service_center_plural));

        backButton.setOnClickListener(new ServiceCenterClickListener(this, 0));

        this.findViewById(R.id.btnAppBarYes).setOnClickListener(
                new ServiceCenterClickListener(this, 1));

        // Resets the shared category to 20. The other screens in this package compare
        // Global.category against their own values in onResume.
        Global.category = 20;

        this.listView = this.findViewById(R.id.listViewRecord);

        // Load Data
        new ApiTask(this, 7).execute();

    }

}
