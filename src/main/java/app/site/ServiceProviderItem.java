package app.site;

/**
 * A service provider (doctor) working in a section of a centre: id, code, full name, expertise
 * text and the section it belongs to, with its list title and subtitle.
 */
public class ServiceProviderItem {
    public String id = "";
    public int code;
    public String name = "";
    public String fullName = "";
    public String expertise = "";
    public int sectionId;
    public String title = "";
    public String subtitle = "";

    public ServiceProviderItem() {
    }
}
