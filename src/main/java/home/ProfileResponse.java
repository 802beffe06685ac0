package home;

import android.graphics.Bitmap;

/**
 * The signed-in patient's profile as answered by api/users/Data. statusCode is always set, the
 * other fields only when the answer was 200.
 */
public final class ProfileResponse {
    public int statusCode;
    public String firstName;
    public String lastName;
    // firstName and lastName joined by a space
    public String fullName;
    public String mobile;
    public String idCode;
    public int gender;
    public int cityId;
    public String cityName = "";
    public String creditBalance = "";
    // Null when the profile has no picture
    public Bitmap image;

    public final String getCityName() {
        return cityName;
    }
}
