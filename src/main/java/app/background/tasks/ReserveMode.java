package app.background.tasks;

/**
 * The reserve flow chosen by the click listener before each submitReservation call.
 */
public enum ReserveMode {
    TempReserve,
    PaymentByCredit
}
