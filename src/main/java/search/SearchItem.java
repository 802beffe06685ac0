package search;

/**
 * A row of the pick-list dialog's filtered (searchable) list: the picked entry's id, code, name and
 * title, its position in the full list, and the code of the entry above it.
 */
public final class SearchItem {
    public int id;
    public int code;
    public String name = "";
    public String title = "";
    public int index;
    public int position;
    public int parentCode;

    public SearchItem() {
    }

    public void setName(String name) {
        this.name = name;
    }
}
