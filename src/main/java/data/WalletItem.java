package data;

/**
 * One credit (wallet) transaction of the patient (api/FinAccounts/CreditTransactions), texts in
 * Persian digits. The request fills id, factor, description, amount and date; the wallet list row
 * reads title, balance, debt, limit and currency.
 */
public final class WalletItem {
    public String id = "";
    public String factorId = "";
    public String description = "";
    // Grouped amount followed by the currency name
    public String amount = "";
    public String date = "";

    public String title = "";
    public String balance = "";
    public String debt = "";
    public String limit = "";
    public String currency = "";
}
