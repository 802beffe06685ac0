/*
 * Builds the payment page with a custom action bar and a pay button, wired to
 * ResultPaymentNewClickListener cases 0 and 1. The url extra is passed on unchanged under the same
 * key. The system back key clicks the pay button, so it runs the same listener case as tapping it.
 */
package net.fensalix.fensalix.user;

import app.ui2.ResultPaymentNewClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

/**
 * Payment screen that uses the same layout as ActivityResultPayment. A "url" extra is opened right
 * away in the bank page screen ActivityShowWebBank.
 */
public class ActivityResultPaymentNew extends ActivityHost {
    public static final int DEFAULT_CODE = 0x0000;
    public TextView payBtn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493131);
        // When n() returns null, no title or back arrow is set, and only the pay button and the
        // back key remain.
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(2131492892);
            TextView titleTxt = (TextView) findViewById(R.id.activity_result_payment_title);
            titleTxt.setText(getString(2131755728));

            ImageView btnAbsBack = (ImageView) findViewById(R.id.activity_result_payment_abs_back);
            btnAbsBack.setOnClickListener(new ResultPaymentNewClickListener(this, 0));
        }

        payBtn = (TextView) findViewById(R.id.dialog_custom_yes);
        payBtn.setOnClickListener(new ResultPaymentNewClickListener(this, 1));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("url")) {
                // Only the url is passed on; if the extra holds null, a null url is put into the
                // new intent.
                Intent intent = new Intent(this, ActivityShowWebBank.class).putExtra("url", extras.getString("url"));
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        payBtn.performClick();
    }
}
