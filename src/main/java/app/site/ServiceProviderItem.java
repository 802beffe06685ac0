package app.site;

/**
 * A service provider (doctor) working in a section of a centre: id, full name, expertise text and
 * the section it belongs to.
 */
public class ServiceProviderItem {
    public String id = "";
    public String fullName = "";
    public String expertise = "";
    public int sectionId;

    public ServiceProviderItem() {
    }
}
