package app.background.tasks;

/**
 * The reserve flow chosen by the click listener before each submitReserve call.
 */
public enum ReserveMode {
    TempReserve,
    PaymentByCredit
}
