package calendar.listener;

/**
 * A day picked on the Persian calendar view (year, month 1..12, day), formatted as the app's
 * solar date text "yyyy/MM/dd".
 */
public final class ServiceCenterRowClickListener {
    public final int year;
    public final int month;
    public final int day;

    public ServiceCenterRowClickListener(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The date as "yyyy/MM/dd", e.g. "1403/05/07". */
    public String format() {
        return year + "/" + (month < 10 ? "0" + month : String.valueOf(month)) + "/"
                + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
