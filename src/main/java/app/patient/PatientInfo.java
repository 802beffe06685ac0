package app.patient;

import android.graphics.Bitmap;

/**
 * The signed-in patient's profile as shown on the home screen: the reply status of the profile
 * request, the patient's city and photo (null when the patient has none).
 */
public final class PatientInfo {
    public int status;
    public int cityId;
    public String cityName = "";
    public Bitmap photo;

    public PatientInfo() {
    }

    public final String getCityName() {
        return cityName;
    }
}
