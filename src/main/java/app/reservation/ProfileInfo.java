package app.reservation;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A doctor's public profile as loaded for the profile screen. statusCode is the reply code and is
 * set even when nothing else could be read; visitFees keeps the raw fee text next to its parsed
 * list in fees.
 */
public final class ProfileInfo {
    public int statusCode;
    public String fullName;
    public String subExpertise;
    public String description;
    public boolean hasImage;
    // The doctor's photo, downloaded only when hasImage
    public Bitmap image;
    public String phones;
    public String providerId;
    public String latitude;
    public String longitude;
    public String address;
    public String visitFees;
    public ArrayList fees = new ArrayList();

    public ProfileInfo() {
    }
}
