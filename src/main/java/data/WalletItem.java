package data;

/**
 * One credit (wallet) transaction of the patient (api/FinAccounts/CreditTransactions), texts in
 * Persian digits: id, factor, description, amount and date.
 */
public final class WalletItem {
    public String id = "";
    public String factorId = "";
    public String description = "";
    // Grouped amount followed by the currency name
    public String amount = "";
    public String date = "";
}
