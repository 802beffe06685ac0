package app.patient.items;

import android.graphics.Bitmap;

/**
 * One doctor card of the home screen ("my doctors" strip), filled from api/ServiceProvider/my-doctors.
 */
public final class DoctorItem {
    // The doctor's name, shown on the card
    public String spName;
    // The doctor's key, sent on as the first "DoctorInfo" entry when the card is clicked
    public String seoTitle;
    public String subExpertiseName;
    // Rating as text, e.g. "4.0"; "5.0" when the server has none
    public String averageStar;
    public boolean hasImage;
    // Null unless hasImage
    public Bitmap image;
}
