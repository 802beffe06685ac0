/*
 * Drives a form for recording a secretary inquiry, with name and phone inputs, a selection row and
 * a submit text. onCreate sets the toolbar and submit wording from Global.cacheVersion and shows
 * or hides the selection row from Global.selectionStep. It wires the back button, the row and the
 * submit text to SecretaryInquiryClickListener with codes 0, 1 and 2. A choice made elsewhere
 * comes back through Global fields: onResume copies Global.selectedItem into
 * Global.selectedSectionId and resultText once Global.category reads 6.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.background.tasks.ActionDispatcher;

import app.clicklisteners.SecretaryInquiryClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

import app.settings.ErrorDialog;
import app.settings.StatusInfo;

import net.fensalix.fensalix.general.Global;

import app.util.AppUtils;

public class ActivityRecordSecretaryInquirySp extends ActivityHost {

    public static final int NO_VALUE = 0;
    public final AppUtils state = new AppUtils(0);

    public TextView resultText;
    public ErrorDialog secretaryDialog;
    public EditText nameInput;
    public EditText phoneInput;
    public TextView submitText;
    public ActionDispatcher inquiryHelper;
    public ImageView backButton;
    public String savedDate;
    public String savedTime;
    public String savedSecretary;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_secretary_inquiry_sp);

        RelativeLayout addSecretaryLayout = findViewById(R.id.layout_secretaryMenu);
        resultText = findViewById(R.id.text_selectSecretary);
        submitText = findViewById(R.id.text_secretaryInquiry);

        nameInput = findViewById(R.id.input_secretaryName);
        phoneInput = findViewById(R.id.input_address);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setCustomView(R.layout.custom_toolbar);
            TextView toolbarTitle = findViewById(R.id.toolbar_title);
            backButton = findViewById(R.id.button_back);
            // Only the values 19 and 24 change the wording; any other cacheVersion leaves the
            // toolbar title and submit text as the layout defines them.
            if (Global.cacheVersion == 19) {
                toolbarTitle.setText(getString(R.string.heading_record_secretary));
                submitText.setText(getString(R.string.action_record_secretary));
            } else if (Global.cacheVersion == 24) {
                toolbarTitle.setText(getString(R.string.heading_secretary_reception));
                submitText.setText(getString(R.string.action_submit_reception));
            }
            backButton.setOnClickListener(new SecretaryInquiryClickListener(this, 0));
        }

        // Marks this screen as the current category. onResume tests for 6, so a value set here
        // never matches on the first resume after creation, and only a later change to 6 fills the
        // selection.
        Global.category = 20;

        // Step 2 hides the selection row. Step 3 shows it and clears any earlier selectedSectionId
        // to NO_VALUE (0), so a stale id is not sent. Other steps keep the layout's visibility.
        if (Global.selectionStep == 2) {
            addSecretaryLayout.setVisibility(View.GONE);
        } else if (Global.selectionStep == 3) {
            Global.selectedSectionId = NO_VALUE;
            addSecretaryLayout.setVisibility(View.VISIBLE);
        }

        inquiryHelper = new ActionDispatcher(this, 20);

        addSecretaryLayout.setOnClickListener(new SecretaryInquiryClickListener(this, 1));
        submitText.setOnClickListener(new SecretaryInquiryClickListener(this, 2));
    }

    @Override
    public final void onResume() {

        super.onResume();

        // A code of 0 or less is not applied, so resultText and Global.selectedSectionId keep
        // their values. For example, code 5 with message "X" sets selectedSectionId to 5 and shows
        // "X".
        if (Global.category == 6) {
            StatusInfo selectedSecretary = Global.selectedItem;
            if (selectedSecretary.code > 0) {
                Global.selectedSectionId = selectedSecretary.code;
                resultText.setText(selectedSecretary.message);
            }
        }
    }

    /**
     * Back is routed through the toolbar button's click, so listener code 0 handles both the
     * hardware and the toolbar back.
     */
    @Override
    public final void onBackPressed() {
        backButton.performClick();
    }

}
