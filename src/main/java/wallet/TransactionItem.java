package wallet;

/**
 * One wallet credit transaction as shown in the transactions list: the amount with its currency
 * label, the description, and the (Persian) date and time.
 */
public final class TransactionItem {
    public String amount;
    public String description;
    public String date;
    public String time;

    public TransactionItem() {
    }
}
