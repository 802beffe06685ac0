package admission;

/**
 * One admission slot of a provider as the secretary/manager dashboards list it: id, status, type,
 * date and time, the patient booked on it and its visit fees.
 */
public class Admission {
    public int id;
    public int status;
    public int type;
    public int flag;
    public String date = "";
    public String time = "";
    public String idCode = "";
    public String fullName = "";
    public String mobile = "";
    public int fee;
    public int totalFee;
    public String feeText = "";
    public String feeTitle = "";

    public Admission() {
    }
}
