/*
 * Displays a service center's gallery of five photo slots, each with a remove button, plus a
 * caption field and three text buttons. The int array passed in the extras sets the mode: when its
 * element 1 equals mode (0) the remove buttons are hidden and the plain service action bar is
 * used, and when it is 1 and fewer than five images are held, a gallery action bar with an add
 * button appears. onCreate wires every view to a GalleryClickListener identified by an action
 * code, then starts ServerTask 1 with pendingIndex 23; onResume repeats that start only in debug
 * mode.
 */
package net.fensalix.fensalix.setting_service_provider;

import admission.ServerTask;

import app.clicklisteners.GalleryClickListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityGalleryServiceCenter extends ActivityHost {
    public int requestType;
    /**
     * Set to 23 right before each ServerTask(1, this) is started in this class.
     */
    public int pendingIndex;
    /**
     * When element 1 of serviceCenterInfo equals this value, the screen is view-only: no remove
     * buttons and no add button.
     */
    public final static int mode = 0;
    /**
     * Filled from the "GalleryServiceCenterInfo" extra; element 1 selects view-only (0) or
     * editable (1) and is read by both onCreate and refresh.
     */
    public int[] serviceCenterInfo = null;
    /**
     * Its size is compared with 5 in refresh to decide whether another photo may still be added.
     */
    public ArrayList images = new ArrayList<>();

    public ImageView photoView1;
    public ImageView photoView2;
    public ImageView photoView3;
    public ImageView photoView4;
    public ImageView photoView5;
    public ImageView addPhotoView;
    public TextView captionText;
    public EditText captionInput;

    public String title;
    public Bitmap bitmap;
    /**
     * Five fixed slots, matching the five photo views and the five remove buttons.
     */
    public final Bitmap[] photos = new Bitmap[5];
    public int selectedIndex;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gallery);
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("GalleryServiceCenterInfo"))
            serviceCenterInfo = b.getIntArray("GalleryServiceCenterInfo");
        addPhotoView = findViewById(R.id.ViewAddGalleryPhoto);
        photoView1 = findViewById(R.id.ImageViewPhoto1);
        photoView2 = findViewById(R.id.ImageViewPhoto2);
        photoView3 = findViewById(R.id.ImageViewPhoto3);
        photoView4 = findViewById(R.id.ImageViewPhoto4);
        photoView5 = findViewById(R.id.ImageViewPhoto5);
        ImageView removeButton1 = findViewById(R.id.RemovePhotoButton1);
        ImageView removeButton2 = findViewById(R.id.RemovePhotoButton2);
        ImageView removeButton3 = findViewById(R.id.RemovePhotoButton3);
        ImageView removeButton4 = findViewById(R.id.RemovePhotoButton4);
        ImageView removeButton5 = findViewById(R.id.RemovePhotoButton5);
        captionText = findViewById(R.id.TextViewCaption);
        TextView leftButton = findViewById(R.id.LeftButton);
        TextView middleButton = findViewById(R.id.MiddleButton);
        TextView rightButton = findViewById(R.id.RightTextButton);
        captionInput = findViewById(R.id.InputCaption);
        // refresh reads serviceCenterInfo[1], so it is called only after the extras above have
        // been parsed.
        refresh();
        // Action codes are 7 and 11 to 14 for tapping the five photos, 1 to 5 for their remove
        // buttons, and 8, 9 and 10 for the right, left and middle text buttons; refresh adds 0 for
        // the add button and 6 for the action-bar button.
        photoView1.setOnClickListener(new GalleryClickListener(this, 7));
        photoView2.setOnClickListener(new GalleryClickListener(this, 11));
        photoView3.setOnClickListener(new GalleryClickListener(this, 12));
        photoView4.setOnClickListener(new GalleryClickListener(this, 13));
        photoView5.setOnClickListener(new GalleryClickListener(this, 14));
        removeButton1.setOnClickListener(new GalleryClickListener(this, 1));
        removeButton2.setOnClickListener(new GalleryClickListener(this, 2));
        removeButton3.setOnClickListener(new GalleryClickListener(this, 3));
        removeButton4.setOnClickListener(new GalleryClickListener(this, 4));
        removeButton5.setOnClickListener(new GalleryClickListener(this, 5));
        rightButton.setOnClickListener(new GalleryClickListener(this, 8));
        leftButton.setOnClickListener(new GalleryClickListener(this, 9));
        middleButton.setOnClickListener(new GalleryClickListener(this, 10));
        // The add-photo view and number layouts 2 to 4 start hidden in both modes.
        findViewById(R.id.ViewAddGalleryPhoto).setVisibility(View.GONE);
        findViewById(R.id.NumberLayout2).setVisibility(View.GONE);
        findViewById(R.id.NumberLayout3).setVisibility(View.GONE);
        findViewById(R.id.NumberLayout4).setVisibility(View.GONE);
        if (serviceCenterInfo[1] == mode) {
            findViewById(R.id.RemovePhotoButton1).setVisibility(View.GONE);
            findViewById(R.id.RemovePhotoButton2).setVisibility(View.GONE);
            findViewById(R.id.RemovePhotoButton3).setVisibility(View.GONE);
            findViewById(R.id.RemovePhotoButton4).setVisibility(View.GONE);
            findViewById(R.id.RemovePhotoButton5).setVisibility(View.GONE);
        }
        pendingIndex = 23;
        new ServerTask(1, this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Global.debugMode) {
            pendingIndex = 23;
            new ServerTask(1, this).execute();
        }
    }

    /**
     * Rebuilds the custom action bar from the current image count and mode. For example, with 3
     * images in mode 1 the gallery bar is set and its add button gets code 0, while with 5 images,
     * or in mode 0, the service bar is used. The title and right button (code 6) are looked up and
     * rewired on every call, because a new custom view may have replaced them.
     */
    public final void refresh() {
        n().setDisplayShowCustomEnabled(true);
        n().setDisplayShowTitleEnabled(false);
        if (images.size() == 5 || serviceCenterInfo[1] == mode)
            n().setCustomView(R.layout.layout_service_actionbar);
        else if (images.size() < 5 && serviceCenterInfo[1] == 1)
            n().setCustomView(R.layout.layout_gallery_actionbar);
        if (images.size() < 5 && serviceCenterInfo[1] == 1) {
            ImageView addButton = findViewById(R.id.AddPhotoButton);
            addButton.setOnClickListener(new GalleryClickListener(this, 0));
        }
        TextView centerText = findViewById(R.id.CenterText);
        ImageView rightButton = findViewById(R.id.RightButton);
        centerText.setText(getString(R.string.gallery));
        rightButton.setOnClickListener(new GalleryClickListener(this, 6));
    }

}
