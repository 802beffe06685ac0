package model;

/**
 * A visit fee of a section: its id, title, amount, optional description, and for the lists the
 * formatted amount, the row's date/name/amount texts and whether the patient selected it.
 */
public class VisitFeeItem {
    public int id;
    public String title = "";
    /** The amount in rials as digits. */
    public String fee = "";
    public String feeText = "";
    public String description = "";
    public String name = "";
    public String date = "";
    public String amount = "";
    public boolean selected;

    public VisitFeeItem() {
    }
}
