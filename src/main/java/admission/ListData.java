/*
 * Holds a list of items with its title, subtitle, note, date and count.
 */
package admission;

import java.util.ArrayList;

public final class ListData {
     public ArrayList items;

     public String title;

     public String subtitle;

     public String note;

     public String date;

     public int count;
}
