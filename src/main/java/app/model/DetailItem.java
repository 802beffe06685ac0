package app.model;

/**
 * One comment card of the comments strips (DetailListAdapter): the rating out of 5, the writer's
 * name, the comment text, its date, the waiting time, the reason for the visit (hidden when empty)
 * and the index of the ease-of-access text.
 */
public class DetailItem {
    public String rating = "";
    public String name = "";
    public String detail = "";
    public String extra = "";
    public String price = "";
    public String note = "";
    // A number as text, an index into the access-level string array
    public String categoryIndex = "0";
}
