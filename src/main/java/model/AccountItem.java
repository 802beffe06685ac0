package model;

/**
 * A bank account of a service centre (settings > accounts): owner, bank, account/card/sheba
 * numbers, the centre it belongs to, and for the lists its balances and display texts.
 */
public class AccountItem {
    public int id;
    public String recordId = "";
    public String name = "";
    public String fullName = "";
    public String ownerName = "";
    public String idCode = "";
    public String nationalCode = "";
    public String bank = "";
    public String bankName = "";
    public String number = "";
    public String accountNo = "";
    public String accountNumber = "";
    public String cardNo = "";
    public String cardNumber = "";
    public String shabaNo = "";
    public String shebaNumber = "";
    public String iban = "";
    public String code = "";
    public String key = "";
    public String type = "";
    public String role = "";
    public String phone = "";
    public String email = "";
    public String address = "";
    public String postalCode = "";
    public int centerId;
    public int scId;
    public String scName = "";
    public int serviceCenterId;
    public String serviceCenterName = "";
    /** Formatted current balance (with the currency name). */
    public String balance = "";
    /** Formatted balance including pending payments. */
    public String futureBalance = "";
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public String detail = "";
    public String date = "";
    public String status = "";
    public String amount = "";
    public String note = "";
    public String count = "";

    public AccountItem() {
    }
}
