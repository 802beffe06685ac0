package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import admission.ServerTask;
import net.fensalix.fensalix.setting_service_provider.ActivityGalleryServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityUploadImageSc;

/**
 * Controls of the service centre gallery. 0 adds a photo (upload screen), 1-5 delete photo 1-5,
 * 6 closes the gallery, 7 and 11-14 show photo 1-5 large, 8 saves the edited caption, 9 closes
 * the caption editor, 10 opens it. Server work goes through ServerTask mode 1 with the gallery's
 * pendingIndex as the action (15 delete, 18 caption, 22 one image).
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final ActivityGalleryServiceCenter activity;
    public final int action;

    public GalleryClickListener(ActivityGalleryServiceCenter activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActivityGalleryServiceCenter gallery = this.activity;
        switch (action) {
            case 0: {
                Intent intent = new Intent(gallery, ActivityUploadImageSc.class);
                intent.putExtra("ServiceCenter", gallery.serviceCenterInfo[0]);
                gallery.startActivity(intent);
                return;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                gallery.selectedIndex = action - 1;
                run(15);
                return;
            case 6:
                gallery.finish();
                return;
            case 7:
                gallery.selectedIndex = 0;
                run(22);
                return;
            case 8:
                gallery.title = gallery.captionInput.getText().toString().trim();
                run(18);
                return;
            case 9:
                gallery.captionInput.setVisibility(View.GONE);
                gallery.captionText.setVisibility(View.VISIBLE);
                return;
            case 10:
                gallery.captionInput.setText(gallery.captionText.getText());
                gallery.captionInput.setVisibility(View.VISIBLE);
                gallery.captionText.setVisibility(View.GONE);
                return;
            default:
                // 11 to 14: photos 2 to 5
                gallery.selectedIndex = action - 10;
                run(22);
                return;
        }
    }

    private void run(int serverAction) {
        activity.pendingIndex = serverAction;
        new ServerTask(1, activity).execute();
    }
}
