/*
 * Builds a QR code result screen. onCreate sets a custom action bar title and back button, reads
 * an optional provider id into serviceProvider, and binds the title, subtitle, count and image
 * views. Only then does it start ApiTask 23 with this activity, so every public field and view is
 * already assigned when the task begins.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import models.SecretaryItem;

import app.ui2.QrResultClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

public class ActivityQrCodeResult extends ActivityHost {
    public TextView titleView, subTitleView;
    public ImageView qrImageView;
    public TextView countTxt;

    public static final int DEFAULT_CODE = 0x0000;

    /**
     * Starts with its default values; only its id is replaced, and only from the ServiceProviderID
     * extra.
     */
    public SecretaryItem serviceProvider = new SecretaryItem();

    public int providerId = 0;
    public int qrSize;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493128);
        // n() is called again for each step; when it returns null, both the custom title and the
        // back button are skipped.
        if (n() != null) {
            n().setDisplayShowCustomEnabled(true);
            n().setDisplayShowTitleEnabled(false);
            n().setCustomView(2131492892);
            ((TextView) findViewById(R.id.activity_result_payment_title)).setText(getString(2131755094));
            ((ImageView) findViewById(R.id.activity_result_payment_abs_back)).setOnClickListener(new QrResultClickListener(this, 0));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // ServiceProviderID is optional. Without it, serviceProvider keeps the values from its
            // default constructor.
            if (extras.containsKey("ServiceProviderID"))
                serviceProvider.id = extras.getString("ServiceProviderID");

        }
        titleView = (TextView) findViewById(R.id.qr_code_result_title_txt);
        subTitleView = (TextView) findViewById(R.id.qr_code_result_subtitle_txt);
        countTxt = (TextView) findViewById(R.id.qr_code_result_count_txt);
        qrImageView = (ImageView) findViewById(R.id.activity_qr_code_result_img);

        // Listener case 1 goes on the count text, while case 0 is used only for the action bar
        // back image.
        countTxt.setOnClickListener(new QrResultClickListener(this, 1));

        // qrSize is assigned before execute(), so the value is in place when the task
        // starts.
        qrSize = 25;
        new ApiTask(this, 23).execute();
    }
}
