package models;

/**
 * A service centre as the doctor's settings screens edit and list it: name, contact data,
 * address, city, location and social ids. Serializable, so the list can hand a centre to its editor.
 */
public class ServiceCenterModel implements java.io.Serializable {
    public int id;
    public String name = "";
    public String phone1 = "";
    public String phone2 = "";
    public String mobile = "";
    public String email = "";
    public String website = "";
    public String siteAddress = "";
    public String address = "";
    public String fullAddress = "";
    public int cityId;
    public String cityName = "";
    public String latitude = "";
    public String longitude = "";
    public String description = "";
    public String instagramId = "";
    public String instagram = "";
    public String telegramId = "";
    public String telegram = "";

    public ServiceCenterModel() {
    }
}
