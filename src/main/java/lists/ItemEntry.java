package lists;

import java.util.ArrayList;

/**
 * Top level of a three-level pick list (ProvinceDialog level 3): a group with its id, name and
 * title, and the {@link ListSection}s under it ({@code children} is the same list).
 */
public final class ItemEntry {
    public int id;
    public String name = "";
    public String title = "";
    public final ArrayList sections = new ArrayList();
    public final ArrayList children = sections;

    public ItemEntry() {
    }
}
