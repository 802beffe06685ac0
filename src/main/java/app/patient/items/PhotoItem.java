package app.patient.items;

import android.graphics.Bitmap;

/**
 * One clinic thumbnail of the home screen's clinic strip (ImageListAdapter): the caption, the
 * picture, and the key that opens the clinic's doctor list.
 */
public final class PhotoItem {
    public String title;
    // Null when the clinic has no picture
    public Bitmap bitmap;
    // Sent as the first "ClinicInfo" entry, which ClinicDoctorsActivity reads as the clinic key
    public String image;
}
