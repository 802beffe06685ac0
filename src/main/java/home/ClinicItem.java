package home;

import android.graphics.Bitmap;

/**
 * One clinic of the patient home screen (api/serviceProvider/Clinics for the patient's city).
 */
public final class ClinicItem {
    public String id;
    // The clinic doctor's first and last name
    public String fullName;
    public String serviceCenterName;
    // The key the clinic's doctor list is looked up by
    public String seoTitle;
    // Null when the image could not be fetched
    public Bitmap image;
}
