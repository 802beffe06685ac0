package model;

import android.graphics.Bitmap;

/**
 * A practice permit (licence) of a service provider: number/code, issuing organization, grade,
 * issue and expiry dates, status, and its scanned image.
 */
public class PermitItem {
    public int id;
    public String title = "";
    public String number = "";
    public String code = "";
    public String permitCode = "";
    public String fullName = "";
    public String city = "";
    public String grade = "";
    public int organizationId;
    public String organizationName = "";
    public String description = "";
    public String note = "";
    public String issue = "";
    public String expire = "";
    public String issueDate = "";
    public String expireDate = "";
    public String startDate = "";
    public String endDate = "";
    public String applicationDate = "";
    public int dateId;
    public int status;
    public int statusIndex;
    public String thumbImage = "";
    public String imageName = "";
    public String imageData = "";
    public Bitmap image;
    public Bitmap photo;

    public PermitItem() {
    }
}
