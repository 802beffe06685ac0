package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content (an image, a GIF...) the keyboard committed into a text field (API 25+): its URI,
 * MIME description and link, with the read permission the receiver must ask for.
 */
public final class ClinicDoctorsRequestType {
    public final InputContentInfo info;

    public ClinicDoctorsRequestType(InputContentInfo info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public void releasePermission() {
        info.releasePermission();
    }
}
