/*
 * Lets the user pick an image for a service center and previews it. onCreate reads the service
 * center id from the extras and wires the add-image button and the upload text to
 * UploadImageClickListener with codes 0 and 1. onActivityResult loads the returned image into
 * selectedImage and shows it in showImage, where later code can read it.
 */
package net.fensalix.fensalix.setting_service_provider;

import app.clicklisteners.UploadImageClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;

import java.io.IOException;

public class ActivityUploadImageSc extends ActivityHost {

    public static final int NO_VALUE = 0;

    public Bitmap selectedImage;
    public int serviceCenter;
    public ImageView showImage;
    public String encodedImage;
    public String imageName;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_image_sc);

        Bundle bundle = getIntent().getExtras();

        // serviceCenter stays 0, the field default, when there are no extras or no "ServiceCenter"
        // key.
        if (bundle != null) {
            if (bundle.containsKey("ServiceCenter")) {
                serviceCenter = bundle.getInt("ServiceCenter");
            }
        }

        TextView uploadText = findViewById(R.id.text_uploadPhoto);
        ImageView addImage = findViewById(R.id.button_addImage);
        showImage = findViewById(R.id.frame_selectedImage);

        addImage.setOnClickListener(new UploadImageClickListener(this, 0));
        uploadText.setOnClickListener(new UploadImageClickListener(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK and a content Uri is handled; a cancelled pick or any
        // other request leaves the preview and selectedImage unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                showImage.setImageBitmap(selectedImage);
            } catch (IOException e) {
                // A failed load only prints the stack trace, so selectedImage keeps its previous
                // value, or null if none was picked.
                e.printStackTrace();
            }
        }
    }
}
