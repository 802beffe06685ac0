/*
 * Mutable holder pairing a count and a label with a list of NamedList entries.
 */
package app.settings;

import java.util.ArrayList;

public final class ItemList {
    public int count;
    public String label;
    public final ArrayList<NamedList> items = new ArrayList<>();
}
