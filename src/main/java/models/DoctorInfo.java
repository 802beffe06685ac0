package models;

import android.graphics.Bitmap;

/**
 * The doctor panel of the doctor profile screen: the answer code and the texts shown in the
 * panel (name, expertise, office message, address, phones).
 */
public final class DoctorInfo {
    public int statusCode;
    public boolean hasImage;
    // Set only when hasImage
    public Bitmap image;
    public String name = "";
    public String expertise = "";
    public String officeMessage = "";
    public String address = "";
    // One phone number a line
    public String phones = "";
}
