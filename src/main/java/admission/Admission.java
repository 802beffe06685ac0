package admission;

/**
 * One admission slot of a provider as the secretary/manager dashboards list it: id, status, type,
 * date and time, the patient booked on it, its visit fees, and the texts of the list row.
 */
public class Admission {
    public int id;
    public int admissionId;
    public int status;
    public int type;
    public int kind;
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
    public String name = "";
    public String state = "";
    public String doctor = "";
    public String place = "";
    public String price = "";
    public String note = "";

    public Admission() {
    }
}
