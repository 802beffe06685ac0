package admission;

/**
 * The date range of the "delete admissions by date" request: solar dates ("y/m/d") and times
 * ("HH:mm") as picked, plus the page number of the request.
 */
public class AdateContent {
    public String startDate = "";
    public String endDate = "";
    public String startTime = "";
    public String endTime = "";
    public int pageNumber;
}
