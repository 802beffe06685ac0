package models;

/**
 * One payment of an account's turnover list, with every field as display text: the sub-payment id,
 * the invoice uid, price, description, payment status, the bank transfer (paya) reference and its
 * status text, the payer's name, the payment date and the admission's date and id.
 */
public final class PaymentItem {
    public String subPaymentId;
    public String invoiceUid;
    public String price;
    public String description;
    public String status;
    public String payaRefNumber;
    public String payaStatusDesc;
    public String fullName;
    public String date;
    public String admDate;
    public String admId;

    public PaymentItem() {
    }
}
