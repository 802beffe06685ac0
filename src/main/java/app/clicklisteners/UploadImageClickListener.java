/*
 * Handles the two buttons of the image upload screen. Action 0 opens a chooser for any image type.
 * Any other action reads the entered image name, turns the activity's selected bitmap into a
 * Base64 JPEG string and starts a ServerTask with code 3.
 */
package app.clicklisteners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import admission.ServerTask;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.setting_service_provider.ActivityUploadImageSc;

public final class UploadImageClickListener implements View.OnClickListener {

    public final int action;

    public final ActivityUploadImageSc activity;

    public UploadImageClickListener(ActivityUploadImageSc activityUploadImageSc, int i) {
        this.action = i;
        this.activity = activityUploadImageSc;
    }

    @Override
    public final void onClick(View view) {
        ActivityUploadImageSc activityUploadImageSc = this.activity;
        switch (this.action) {
            case 0:
                activityUploadImageSc.getClass();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // Request code 1 is the value the activity receives back with the result of this
                // pick.
                activityUploadImageSc.startActivityForResult(Intent.createChooser(intent, "Select Image From Gallery"), 1);
                return;
            default:
                activityUploadImageSc.imageName = DigitsFormatter.textOf((EditText) activityUploadImageSc.findViewById(2131296532));
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Bitmap bitmap = activityUploadImageSc.selectedImage;
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // Quality 100 keeps the most detail, at the cost of the largest output for the
                    // encoding below.
                    bitmap.compress(compressFormat, 100, byteArrayOutputStream);
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks in the output. The
                    // encoded image is stored in encodedImage before the task starts.
                    activityUploadImageSc.encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                    new ServerTask(3, activityUploadImageSc).execute(new Void[0]);
                    return;
                } catch (Exception e) {
                    Toast.makeText(activityUploadImageSc.getApplicationContext(), activityUploadImageSc.getString(2131755516), 1).show();
                    return;
                }
        }
    }
}
