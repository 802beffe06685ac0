package models;

import android.graphics.Bitmap;

/**
 * A secretary (or service provider) linked to a section: ids, names, national code, mobile, the
 * section it works in, and its thumbnail image.
 */
public class SecretaryItem {
    public String id = "";
    public String serviceProviderId = "";
    public int sectionId;
    public String fullName = "";
    public String title = "";
    public String idCode = "";
    public String mobile = "";
    public String email = "";
    public String expertise = "";
    public String expertises = "";
    public String imgThumb = "";
    public String imageBase64 = "";
    public String photoPath = "";
    public Bitmap image;
    public Bitmap photo;

    public SecretaryItem() {
    }
}
