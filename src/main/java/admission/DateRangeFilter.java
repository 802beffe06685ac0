package admission;

/**
 * The form state of the "delete admissions by date" screen: solar dates ("y/m/d") and times
 * ("HH:mm") as picked, the index of the chosen option (-1 while none is chosen) and the page
 * number of the request.
 */
public final class DateRangeFilter {
    public String startDate = "";
    public String endDate = "";
    public String startTime = "";
    public String endTime = "";
    public int pageNumber;
    public int selectedIndex = -1;
}
