package usermodel;

/**
 * A row of the patient's admissions list as its action button reads it: the row type (2 = can be
 * cancelled, above 2 = has an invoice to show) and the invoice JSON text handed to the invoice
 * screen as "FactorUser".
 */
public class UserAdmissionItem {
    public int type;
    public String user;

    public UserAdmissionItem() {
    }
}
