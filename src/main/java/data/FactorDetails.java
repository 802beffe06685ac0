package data;

/**
 * The factor (invoice) of one admission as shown in the admission details dialog. Every field is
 * display text; loadFactor starts them all as "".
 */
public final class FactorDetails {
    public String factorId;
    // Text from the factor-status string array
    public String factorStatus;
    // Text from the pay-type string array, of the last payment
    public String paymentType;
    // Solar date of the last payment
    public String paymentDate;
    // Sum of payments followed by the currency name
    public String amountPaid;
    // Title of the last factor row
    public String visitFeeTitle;
}
