package app.settings;

import android.graphics.Bitmap;

/**
 * Form and profile data holder: what a registration/profile form collects, what a profile load
 * returns, and the rows of the visit-fee list.
 */
public class FormData {
    public int id;
    public String name = "";
    public String firstName = "";
    public String lastName = "";
    public String fullName = "";
    public String userName = "";
    public String mobile = "";
    public String phone = "";
    public String address = "";
    public String idCode = "";
    public String nationalId = "";
    public String nationalCode = "";
    public String referralCode = "";
    public int userType;
    public int resellerId;
    public int cityId;
    public int gender;
    public int type;
    public String title = "";
    public String subtitle = "";
    public String header = "";
    public String status = "";
    public String description = "";
    public String jobTitle = "";
    public String organization = "";
    public String credit = "";
    public String birthday = "";
    public int birthdayCode;
    public int statusCode;
    public int typeIndex;
    public int pageIndex;
    public int selectedType;
    public String fee = "";
    public String amount = "";
    public String note = "";
    public String value = "";
    public String fromDate = "";
    public String toDate = "";
    /** Image address (or its Base64 text); "null" or "" when there is none. */
    public String photoUrl = "";
    public String imageData = "";
    public String imageUrl = "";
    public Bitmap photo;
    public Bitmap photoBitmap;
    public Bitmap image;

    public FormData() {
    }
}
