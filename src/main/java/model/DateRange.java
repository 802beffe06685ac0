package model;

/**
 * Parameters of an admission range form (start/end date and time, the chosen option indexes,
 * admission status and type) and, on the account-details screen, the user's profile fields.
 */
public class DateRange {
    public String date = "";
    public String displayDate = "";
    public String start = "";
    public String end = "";
    public String startDate = "";
    public String endDate = "";
    public String startTime = "";
    public String endTime = "";
    public int startIndex;
    public int endIndex;
    public int admStatus;
    public int admType;
    public int statusCode;
    public int typeCode;

    public int gender;
    public int cityId;
    public String cityName = "";
    public String firstName = "";
    public String lastName = "";
    public String idCode = "";

    public DateRange() {
    }

    public String getIdCode() {
        return idCode;
    }

    /** The national code as ASCII digits, without spaces or dashes. */
    public String formattedIdCode() {
        return idCode == null ? "" : app.ui.listeners.DigitsFormatter.toAsciiDigits(idCode).replaceAll("[^0-9]", "");
    }
}
