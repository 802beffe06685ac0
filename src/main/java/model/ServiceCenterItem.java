package model;

/**
 * A service centre (clinic, office) of the legacy screens: id, name, manager and owner, contact
 * data, address parts, location, social ids and the section it is picked for.
 */
public class ServiceCenterItem {
    public int id;
    public String name = "";
    public String code = "";
    public String manager = "";
    public String owner = "";
    public String contactPerson = "";
    public String phone = "";
    public String phone1 = "";
    public String phone2 = "";
    public String phoneExt = "";
    public String mobile = "";
    public String fax = "";
    public String email = "";
    public String website = "";
    public String siteAddress = "";
    public String instagramId = "";
    public String telegramId = "";
    public String address = "";
    public String street = "";
    public String district = "";
    public String city = "";
    public int cityId;
    public String cityName = "";
    public String provinceName = "";
    public int regionId;
    public String postalCode = "";
    public String latitude = "";
    public String longitude = "";
    public String description = "";
    public String hours = "";
    public String note = "";
    public int sectionId;
    public String sectionName = "";

    public ServiceCenterItem() {
    }
}
