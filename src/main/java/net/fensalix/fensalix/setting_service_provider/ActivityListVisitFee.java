/*
 * Lists visit fees in the shared list layout, filtered by a fee group chosen through the
 * containerFeeGroup row. onCreate uses the shared session state to decide between showing that row
 * and loading at once with ApiTask code 9. onResume reloads with the same task after a fee group
 * is picked, recording its code and title as the selected section and provider. Every load first
 * sets pendingAction to 26.
 */
package net.fensalix.fensalix.setting_service_provider;

import admission.ApiTask;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.VisitFeeClickListener2;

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

public class ActivityListVisitFee extends ActivityHost {

    public static ActivityListVisitFee instance;

    public ErrorDialog serviceInfo;
    public ActionDispatcher pendingTask;
    public ListView listView;
    public TextView feeText;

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

        titleText.setText(this.getString(R.string.report_global_list_visit_fee));

        backButton.setOnClickListener(new VisitFeeClickListener2(this, 0));

        RelativeLayout addLayout = this.findViewById(R.id.containerFeeGroup);

        this.feeText = this.findViewById(R.id.txtFeeGroup);

        this.listView = this.findViewById(R.id.listViewRecord);

        this.findViewById(R.id.btnAppBarYes).setOnClickListener(
                new VisitFeeClickListener2(this, 1));
        addLayout.setOnClickListener(new VisitFeeClickListener2(this, 2));

        Global.category = 20;

        // The group row is shown when the session code is 3, or when it is 1 and the selection
        // step is 3. Any other case loads immediately without a group choice; for example, code 1
        // with step 2 takes the else branch.
        if (Global.sessionState.code == 3 || (Global.sessionState.code == 1 &&
                Global.selectionStep == 3)) {
            addLayout.setVisibility(View.VISIBLE);
        } else {
            this.pendingAction = 26;
            new ApiTask(
                    this,
                    9).execute();
        }

        // Created after the load decision, so it exists whether or not the first ApiTask was
        // started.
        this.pendingTask = new ActionDispatcher(this, 14);

    }

    @Override
    public final void onResume() {

        super.onResume();

        StatusInfo selectedItem = Global.selectedItem;
        int selectedId = selectedItem.code;

        // A pick counts only with a positive code and category 7. onCreate left the category at
        // 20, so the first resume after opening does nothing.
        if (selectedId > 0 && Global.category == 7) {

            Global.selectedSectionId = selectedId;
            // The selected item's title becomes the provider id, while its message is what the fee
            // text shows.
            Global.selectedProviderId = selectedItem.title;

            this.feeText.setText(selectedItem.message);

            this.pendingAction = 26;
            new ApiTask(
                    this,
                    9).execute();

        }

    }

}
