package app.background.tasks;

/**
 * Which request the temporary-reservation screen runs. Order matters: the tasks switch on the
 * ordinal, 0 reserves the slot (api/Admissions/TempReserved) and 1 pays the reservation from the
 * wallet (PayByCredit). Same order as ReserveMode.
 */
public enum TempReserveRequestType {
    TempReserve,
    PaymentByCredit
}
