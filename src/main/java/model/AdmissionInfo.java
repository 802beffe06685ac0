package model;

import android.graphics.Bitmap;

/**
 * A service provider (doctor) or centre as shown on the favourites, lists and the info dialog:
 * ids, names, contact data, location, working times, notes, the booked admission's time and
 * whether it is a favourite of the user ({@link #status} 1; the info dialog's button toggles it).
 */
public class AdmissionInfo {
    public int id;
    public int code;
    public String message = "";
    public String title = "";
    public String subtitle = "";
    public int status;
    public String name = "";
    public String fullName = "";
    public String providerId = "";
    public String serviceProviderId = "";
    public int sectionId;
    public int serviceCenterId;
    public String serviceCenterName = "";
    public String expertises = "";
    public String description = "";
    public String phone = "";
    public String phone1 = "";
    public String phone2 = "";
    public String mobile = "";
    public String email = "";
    public String address = "";
    public String cityAddress = "";
    public String siteAddress = "";
    public String instagramId = "";
    public String telegramId = "";
    public String latitude = "";
    public String longitude = "";
    public String workTime = "";
    public String workDays = "";
    public String admissionTime = "";
    public String admissionDuration = "";
    public String personalNote = "";
    public String realNote = "";
    public String imageBase64 = "";
    public String imagePath = "";
    public String imageUrl = "";
    public Bitmap image;

    public AdmissionInfo() {
    }
}
