package visitfee;

/**
 * The visit fee being added on the fee form: its title, the amount as typed and an optional
 * description (left out of the request when null).
 */
public class VisitFee {
    public String title = "";
    public String fee = "";
    public String description;

    public VisitFee() {
    }
}
