/*
 * Full-screen zoom view. It reads an optional int array from the launching intent, then starts
 * ServerTask 11 once the image view and the region are assigned.
 */
package net.fensalix.fensalix.general;

import app.background.tasks.ClickHandler;

import admission.ServerTask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.fensalix.fensalix.R;

public class ActivityZoomImage extends ActivityHost {

    public SubsamplingScaleImageView imageView;
    public ImageView closeButton;
    public Bitmap bitmap;
    public int[] zoomRegion;
    public static final int defaultIndex = 0;

    @Override
    public final void onBackPressed() {
        // Back is routed through the close button, so it runs the same ClickHandler 24 as tapping
        // close.
        closeButton.performClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setCustomView(R.layout.appbar_mime_type);
            TextView title = (TextView) findViewById(R.id.noTitle);
            title.setText(getString(R.string.zoom));

            closeButton = (ImageView) findViewById(R.id.close_btn);
            closeButton.setOnClickListener(new ClickHandler(24, this));
        }

        Intent pic = getIntent();
        Bundle zoom = pic.getExtras();
        if (zoom != null && zoom.containsKey("ZoomImage")) {
            // Read from the "ZoomImage" extra; without that key, zoomRegion stays null.
            zoomRegion = (zoom.getIntArray("ZoomImage"));
        }

        imageView = (SubsamplingScaleImageView) findViewById(R.id.image);

        // Started last, after imageView and zoomRegion have been assigned.
        new ServerTask(11, ActivityZoomImage.this).execute();
    }

}
