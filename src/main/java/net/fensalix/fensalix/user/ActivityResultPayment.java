/*
 * Shows a payment result page. When launched with a url extra, it pulls three query values from it
 * into RefID, Amount and MAC, then starts ApiTask 24 with this activity. The yes button and the
 * action bar back arrow both use FinishAllClickListener, and the system back key clicks the yes
 * button, so every exit runs the same listener.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import app.ui2.FinishAllClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

public class ActivityResultPayment extends ActivityHost {
    public static final int DEFAULT_CODE = 0x0000;
    /**
     * titleTxt first points to the action bar title, then is reassigned to the page title, so
     * after onCreate it refers to the page view.
     */
    public TextView okBtn, titleTxt;

    public String RefID;
    public String Amount;
    public String MAC;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493131);
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(2131492892);
            titleTxt = (TextView) findViewById(R.id.activity_result_payment_title);
            titleTxt.setText(getString(2131755728));

            ImageView btnAbsBack = (ImageView) findViewById(R.id.activity_result_payment_abs_back);
            btnAbsBack.setOnClickListener(new FinishAllClickListener(this, 0));
        }

        titleTxt = (TextView) findViewById(R.id.activity_result_payment_title_txt);
        okBtn = (TextView) findViewById(R.id.dialog_custom_yes);
        okBtn.setOnClickListener(new FinishAllClickListener(this, 1));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("url")) {
                String address = extras.getString("url");
                if (address != null) {
                    int index = address.length();

                    // the query parameters follow a fixed-length prefix
                    String[] parts = address.substring(38, index).split("&");

                    String[] temRefID = parts[0].split("=");
                    String[] temAmount = parts[1].split("=");
                    String[] temMAC = parts[2].split("=");

                    RefID = temRefID[1];
                    Amount = temAmount[1];
                    MAC = temMAC[1];

                    // The task starts only when a non-null url was given; otherwise the three
                    // fields stay null.
                    new ApiTask(this, 24).execute();
                }
            }
        }

     }

    @Override
    public final void onBackPressed() {
        okBtn.performClick();
    }
}
