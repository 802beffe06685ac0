package app.site;

/**
 * A section (department) of a service centre: its id and name.
 */
public class SectionItem {
    public int id;
    public String name = "";

    public SectionItem() {
    }
}
