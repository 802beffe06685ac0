package app.reservation;

/**
 * One admission slot of a day on the doctor profile's week view: its id, status and time
 * ("HH:mm").
 */
public final class AdmissionTime {
    public int id;
    public int status;
    public String time = "";
}
