package app.reservation;

/**
 * Reply to a temporary reservation: the reply code and the id of the reservation (used to pay it
 * from the wallet).
 */
public class ReserveResult {
    public int statusCode;
    public long reserveId;

    public ReserveResult() {
    }
}
