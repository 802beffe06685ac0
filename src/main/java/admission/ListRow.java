/*
 * Holds the name, subtitle and detail texts of one factor row.
 */
package admission;

public final class ListRow {
     public String name;

     public String subtitle;

     public String detail;
}
