package slots;

/**
 * An admission slot of the provider's admission search: id, date and time, status and type, the
 * patient booked on it and its visit fees.
 */
public class TimeSlot {
    public int id;
    public String date = "";
    public String time = "";
    public int hour;
    public int status;
    public int kind;
    public int flag;
    public String fullName = "";
    public String idCode = "";
    public String mobile = "";
    public String room = "";
    public int totalFee;
    public String feeText = "";
    public String visitFeeTitle = "";

    public TimeSlot() {
    }
}
