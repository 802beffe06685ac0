package lists;

import java.util.ArrayList;

/**
 * Middle level of the place picker (ProvinceDialog): a service centre, or a section of one, with
 * its id, name and the ListItems under it.
 */
public final class ListSection {
    public int id;
    public String name = "";
    // The ListItems under this entry
    public final ArrayList items = new ArrayList();
    // The picker dialog reads the same list under this name
    public final ArrayList entries = items;
}
