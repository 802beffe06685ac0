package app.settings;

/**
 * One payment into a clinic bank account (api/Accounts/Payments), as shown in the account
 * transactions list.
 */
public final class AccountTransactionItem {
    // As read from the server
    public int subPaymentId;
    public String invoiceUid = "";
    public String description = "";
    public String refNumber = "";
    public String payaStatus = "";
    public String fullName = "";
    public String admissionId = "";
    // Grouped price followed by the currency name
    public String price = "";
    public String date = "";
    // Text from the payment-status string array
    public String status = "";
    public String admissionDate = "";
}
