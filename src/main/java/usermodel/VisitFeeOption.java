package usermodel;

/**
 * A visit fee the patient can tick when choosing fees: its name, amount, the amount as display
 * text, and whether it is ticked.
 */
public class VisitFeeOption {
    public String name;
    public int amount;
    public String priceText;
    public boolean selected;

    public VisitFeeOption() {
    }
}
