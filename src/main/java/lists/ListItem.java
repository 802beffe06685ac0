package lists;

/**
 * Leaf row of the pick-list dialog (ProvinceDialog): a city, bank, organization, section or
 * service provider with its id, code, name and an optional title.
 */
public final class ListItem {
    public int id;
    public String code = "";
    public String name = "";
    public String title = "";

    public ListItem() {
    }

    /** Sets the name; the row shows {@link #title}, so the title becomes the same text. */
    public void setName(String name) {
        this.name = name;
        this.title = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
