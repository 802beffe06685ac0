/*
 * Form for adding or renaming a section, chosen by whether the launch extras hold Edit or New. The
 * Edit array gives the name at index 0 and a numeric id at index 1. Edit mode hides the center row
 * and sets pendingState to 17, while new mode keeps the row and sets it to 30. A center picked on
 * another screen arrives through Global.selectedItem in onResume when Global.category is 5 and is
 * stored in centerId. The back button, center row and save text go to SectionEditClickListener
 * with codes 0, 1 and 2.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.SectionEditClickListener;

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

public class ActivityRecordEditSection extends ActivityHost {

    public final static int NONE = 0;
    public ActionDispatcher pendingTask;
    public ErrorDialog serviceInfo;
    public TextView titleText;
    public TextView saveText;
    public EditText nameInput;
    public ImageView backButton;

    /**
     * pendingState is 17 for edit, 30 for new, and stays 0 when the extras hold neither key.
     */
    public int pendingState;
    public int sectionId;

    public String sectionName;
    public int centerId;

    {
        // centerId stays 0 until onResume sees a positive pick under category 5.
        this.centerId = 0;
    }

    /**
     * Routes the system back key through the app bar back button, which is assigned only inside
     * the n() check in onCreate.
     */
    @Override
    public final void onBackPressed() {
        this.backButton.performClick();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_edit_section);

        // Configure AppBar
        if (this.n() != null) {
            this.n().setDisplayShowCustomEnabled(true);
            this.n().setDisplayShowTitleEnabled(false);
            this.n().setCustomView(R.layout.app_bar_user);

            // Set view components
            TextView textView = this.findViewById(R.id.app_bar_title);
            this.backButton = this.findViewById(R.id.app_bar_back);

            textView.setText(this.getString(R.string.access_list_section));

            this.backButton.setOnClickListener(new SectionEditClickListener(this, 0));
        }

        RelativeLayout containerList = this.findViewById(R.id.containerList);

        this.titleText = this.findViewById(R.id.txtGroupName);
        this.saveText = this.findViewById(R.id.btnSubmitChange);
        this.nameInput = this.findViewById(R.id.edtAccessNo);

        // Resetting the category means the first resume after opening does not treat an old
        // selection as a center pick.
        Global.category = 20;

        // Retrieve bundle
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("Edit")) {
                String[] resultList = bundle.getStringArray("Edit");
                if (resultList != null) {
                    this.sectionName = resultList[0];
                    // Index 1 must parse as an integer, or parseInt throws NumberFormatException.
                    this.sectionId = Integer.parseInt(resultList[1]);
                    this.nameInput.setText(this.sectionName);
                    // Edit mode hides the center row, so centerId keeps 0 for an existing section.
                    containerList.setVisibility(View.GONE);
                    this.pendingState = 17;
                    this.saveText.setText(this.getString(R.string.report_section_submit_change));
                }
            } else if (bundle.containsKey("New")) {
                this.sectionName = null;
                // New mode leaves sectionName null and sectionId 0.
                this.pendingState = 30;
                this.saveText.setText(this.getString(R.string.report_global_submit_add));
            }
        }

        this.pendingTask = new ActionDispatcher(this, 17);

        containerList.setOnClickListener(new SectionEditClickListener(this, 1));
        this.saveText.setOnClickListener(new SectionEditClickListener(this, 2));

    }

    @Override
    public final void onResume() {

        super.onResume();

        // A pick is taken only with a positive code, so a cleared or zero selection leaves the
        // current center text as it is.
        if (Global.category == 5) {
            StatusInfo selectedItem = Global.selectedItem;
            int selectedId = selectedItem.code;
            if (selectedId > 0) {
                this.centerId = selectedId;
                this.titleText.setText(selectedItem.message);
            }
        }

    }

}
