/*
 * Shows a payment result page and, when launched with a url extra, hands that address right away
 * to any app that handles ACTION_VIEW for it. The action bar back arrow and the yes button both
 * use DashboardNavClickListener (cases 0 and 1). The system back key clicks the yes button, so
 * both ways out behave the same.
 */
package net.fensalix.fensalix.user;

import app.ui2.DashboardNavClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

public class ActivityResultPaymentCredit extends ActivityHost {
    public static final int DEFAULT_CODE = 0x0000;
    public TextView okBtn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492903);
        // When n() returns null, there is no title and no back arrow; the yes button and the back
        // key still work.
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(2131492892);
            TextView titleTxt = (TextView) findViewById(R.id.activity_result_payment_title);
            titleTxt.setText(getString(2131755728));

            ImageView btnAbsBack = (ImageView) findViewById(R.id.activity_result_payment_abs_back);
            btnAbsBack.setOnClickListener(new DashboardNavClickListener(this, 0));
        }

        okBtn = (TextView) findViewById(R.id.dialog_custom_yes);
        okBtn.setOnClickListener(new DashboardNavClickListener(this, 1));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("url")) {
                // The url string is parsed as given; the external app opens on top, and this
                // screen stays underneath in the back stack.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("url")));
                startActivity(intent);
            }
        }

     }

    @Override
    public final void onBackPressed() {
        okBtn.performClick();
    }
}
