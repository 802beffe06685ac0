/*
 * Form for entering a visit fee: amount paid, fee, note, a date view and, depending on the shared
 * selection step, a fee group row. onCreate hides the group row at step 2. At step 3 it clears the
 * shared section and provider ids and shows the row, so a group must be chosen again. onResume
 * takes a group pick back through Global.selectedItem when Global.category is 7. It stores the
 * pick's code as section id and its title as provider id, the same pair ActivityListVisitFee sets.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.VisitFeeClickListener;

import visitfee.VisitFee;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.settings.ErrorDialog;
import app.settings.StatusInfo;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import watcher.AmountTextWatcher;

public class ActivityRecordEditVisitFee extends ActivityHost {

    public final static int NONE = 0;
    public final VisitFee visitFee;
    public ActionDispatcher pendingTask;
    public ErrorDialog serviceInfo;
    public TextView titleText;
    public TextView dateText;
    public EditText amountInput;
    public EditText feeInput;
    public EditText noteInput;

    {
        this.visitFee = new VisitFee();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_edit_visit_fee);

        // Configure AppBar
        if (this.n() != null) {
            this.n().setDisplayShowCustomEnabled(true);
            this.n().setDisplayShowTitleEnabled(false);
            this.n().setCustomView(R.layout.app_bar_user);

            // Set view components
            TextView textView = this.findViewById(R.id.app_bar_title);
            ImageView backButton = this.findViewById(R.id.app_bar_back);

            textView.setText(this.getString(R.string.report_global_list_visit_fee));

            backButton.setOnClickListener(new VisitFeeClickListener(this, 0));
        }

        RelativeLayout containerFee = this.findViewById(R.id.containerFeeGroup);

        this.titleText = this.findViewById(R.id.txtFeeGroup);
        this.dateText = this.findViewById(R.id.btnSubmit);
        this.amountInput = this.findViewById(R.id.edtPay);
        this.feeInput = this.findViewById(R.id.edtFee);
        this.noteInput = this.findViewById(R.id.edtNote);

        // The reset keeps the first resume after opening from treating an old selection as a group
        // pick.
        Global.category = 20;

        // At any step other than 2 or 3, the group row keeps its layout visibility and the shared
        // ids are left unchanged.
        if (Global.selectionStep == 2) {
            containerFee.setVisibility(View.GONE);
        } else if (Global.selectionStep == 3) {
            // Clearing both shared ids means a group chosen on an earlier screen is not reused at
            // step 3.
            Global.selectedSectionId = 0;
            Global.selectedProviderId = null;
            containerFee.setVisibility(View.VISIBLE);
        }

        this.pendingTask = new ActionDispatcher(this, 19);

        containerFee.setOnClickListener(new VisitFeeClickListener(this, 1));
        // The date view is the layout's btnSubmit view and reaches the listener with code 2.
        this.dateText.setOnClickListener(new VisitFeeClickListener(this, 2));

        // The AmountTextWatcher watcher is attached only on API 21 or higher; on older versions the
        // fee input keeps plain text.
        if (Global.sdkVersion >= 21) {
            EditText text = this.feeInput;
            // The watcher receives the same EditText it observes.
            text.addTextChangedListener(new AmountTextWatcher(text));
        }

    }

    @Override
    public final void onResume() {

        super.onResume();

        StatusInfo selectedItem = Global.selectedItem;
        int selectedId = selectedItem.code;

        // Only a positive code under category 7 counts. Because onCreate set the category to 20,
        // the first resume after opening leaves the title and the shared ids alone.
        if (selectedId > 0 && Global.category == 7) {
            Global.selectedSectionId = selectedId;
            // The title of the pick, not its message, becomes the provider id, and the message is
            // shown in the group text.
            Global.selectedProviderId = selectedItem.title;

            this.titleText.setText(selectedItem.message);
        }

    }

}
