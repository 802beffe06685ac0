/*
 * Lists service providers in the shared list layout, with an add row that this screen makes
 * visible and a tag title that shows a section picked on another screen. onCreate wires the back,
 * confirm and add views to ServiceProviderClickListener with codes 0, 1 and 2 and creates an
 * ActionDispatcher with code 13, but loads nothing itself. Loading happens in onResume, and only
 * when Global.category is 6 and Global.selectedItem carries a positive code. In that case onResume
 * stores the code as the selected section, shows the item's message as the title and starts
 * ApiTask with code 8.
 */
package net.fensalix.fensalix.setting_service_provider;

import admission.ApiTask;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.ServiceProviderClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.settings.ErrorDialog;
import app.settings.StatusInfo;

import app.host.ActivityHost;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityListServiceProvider extends ActivityHost {

    /**
     * Assigned the running activity in onCreate and never cleared here.
     */
    public static ActivityListServiceProvider instance;

    public ErrorDialog serviceInfo;
    public ActionDispatcher pendingTask;
    public ListView listView;
    public TextView titleText;

    /**
     * pendingAction is set to 26 just before each ApiTask start; pendingState is not assigned in
     * this class.
     */
    public int pendingState;
    public int pendingAction;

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

        titleText.setText(this.getString(R.string.report_service_provider_plural));

        backButton.setOnClickListener(new ServiceProviderClickListener(this, 0));

        RelativeLayout addLayout = this.findViewById(R.id.btnAddReport);

        this.titleText = this.findViewById(R.id.txtTagTitle);

        this.listView = this.findViewById(R.id.listViewRecord);

        this.findViewById(R.id.btnAppBarYes).setOnClickListener(
                new ServiceProviderClickListener(this, 1));
        addLayout.setOnClickListener(
                new ServiceProviderClickListener(this, 2));

        // onResume runs right after onCreate, so setting the category to 20 here means the first
        // resume does not load. The load check only passes once Global.category has become 6.
        Global.category = 20;
        addLayout.setVisibility(View.VISIBLE);

        this.pendingTask = new ActionDispatcher(this, 13);

    }

    @Override
    public final void onResume() {

        super.onResume();

        StatusInfo selectedItem = Global.selectedItem;
        // Global.selectedItem is read on every resume before any check, so it must be non-null
        // whenever this screen resumes.
        int selectedId = selectedItem.code;
        String selectedName = selectedItem.message;

        if (selectedId > 0 && Global.category == 6) {
            Global.selectedSectionId = selectedId;
            this.titleText.setText(selectedName);

            this.pendingAction = 26;
            new ApiTask(
                    this,
                    8).execute();
        }

    }

}
