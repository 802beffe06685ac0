/*
 * Shows one inquiry result taken from the launching intent, under a fixed toolbar heading. The
 * back button and the detail text go to ResultInquiryClickListener with codes 0 and 1, and the
 * hardware back is routed to the same click as the toolbar back.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.clicklisteners.ResultInquiryClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

public class ActivityResultInquirySp extends ActivityHost {

    public static final int NO_RESULT = 0;

    public ImageView backButton;
    public String[] resultValues;
    public TextView detailButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_inquiry_sp);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setCustomView(R.layout.custom_toolbar);
            TextView toolbarTitle = findViewById(R.id.toolbar_title);
            backButton = findViewById(R.id.button_back);
            toolbarTitle.setText(getString(R.string.heading_inquiry_result));
            backButton.setOnClickListener(new ResultInquiryClickListener(this, 0));
        }

        // The array comes from the "resultInquirySp" extra. Without it resultValues stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("resultInquirySp")) {
            resultValues = bundle.getStringArray("resultInquirySp");
        }

        TextView resultText = findViewById(R.id.text_resultDetail);
        detailButton = findViewById(R.id.text_resultInquiry);
        // Shows element NO_RESULT (index 0), so the launching intent needs to supply an array with
        // at least one entry.
        resultText.setText(resultValues[NO_RESULT]);

        detailButton.setOnClickListener(new ResultInquiryClickListener(this, 1));

    }

    /**
     * Performs the toolbar back click, so listener code 0 decides what back does.
     */
    @Override
    public final void onBackPressed() {
        backButton.performClick();
    }

}
