package dates;

import app.ui.listeners.DigitsFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.fensalix.fensalix.general.Global;

/**
 * Converts between the Persian (Jalali, solar hijri) and the Gregorian calendar. The server sends and
 * takes Gregorian ISO dates ("yyyy-MM-ddTHH:mm:ss"); the screens show and take Jalali dates
 * ("yyyy/MM/dd", optionally with a weekday in front or a time after a double space).
 *
 * <p>Display modes of the formatting methods: 0 = "weekday yyyy/MM/dd", 1 = "yyyy/MM/dd",
 * 2 = "yyyy/MM/dd  HH:mm".
 */
public class DateConverter {

    /** Weekday names, Saturday first (index 0 = Saturday .. 6 = Friday). */
    private static final String[] WEEKDAYS = {
            "شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"
    };

    private static final int[] G_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public int jalaliYear;
    public int jalaliMonth;
    public int jalaliDay;
    public int gregorianYear;
    public int gregorianMonth;
    public int gregorianDay;

    /** Formatted cancellation price, set by the cancel-admission task for its message. */
    public String priceText;
    /** Formatted cancellation fine, set by the cancel-admission task for its message. */
    public String fineText;

    /** Today, in both calendars. */
    public DateConverter() {
        Calendar now = Calendar.getInstance();
        setGregorian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /** The given Gregorian date (month 1..12); the Jalali fields hold the same day. */
    public DateConverter(int gregorianYear, int gregorianMonth, int gregorianDay) {
        setGregorian(gregorianYear, gregorianMonth, gregorianDay);
    }

    /** The given Jalali date (month 1..12); the Gregorian fields hold the same day. */
    public DateConverter(int jalaliYear, int jalaliMonth, int jalaliDay, int unused) {
        int[] g = jalaliToGregorian(jalaliYear, jalaliMonth, jalaliDay);
        this.jalaliYear = jalaliYear;
        this.jalaliMonth = jalaliMonth;
        this.jalaliDay = jalaliDay;
        this.gregorianYear = g[0];
        this.gregorianMonth = g[1];
        this.gregorianDay = g[2];
    }

    private void setGregorian(int gy, int gm, int gd) {
        int[] j = gregorianToJalali(gy, gm, gd);
        this.gregorianYear = gy;
        this.gregorianMonth = gm;
        this.gregorianDay = gd;
        this.jalaliYear = j[0];
        this.jalaliMonth = j[1];
        this.jalaliDay = j[2];
    }

    // ---- arithmetic ----

    /** Gregorian (month 1..12) to Jalali {year, month, day}. */
    public static int[] gregorianToJalali(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666L + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + G_DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }

    /** Jalali (month 1..12) to Gregorian {year, month, day}. */
    public static int[] jalaliToGregorian(int jy, int jm, int jd) {
        long jy2 = jy + 1595;
        long days = -355668L + 365L * jy2 + (jy2 / 33) * 8 + ((jy2 % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {0, 31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        for (gm = 1; gm <= 12 && gd > monthDays[gm]; gm++) {
            gd -= monthDays[gm];
        }
        return new int[]{(int) gy, gm, (int) gd};
    }

    // ---- parsing ----

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** {y, m, d} of the date part of an ISO date "yyyy-MM-dd[T| ]HH:mm[:ss]". */
    private static int[] isoDate(String iso) {
        String date = DigitsFormatter.toAsciiDigits(iso.trim());
        int cut = date.indexOf('T');
        if (cut < 0) {
            cut = date.indexOf(' ');
        }
        if (cut >= 0) {
            date = date.substring(0, cut);
        }
        String[] parts = date.split("[-/]");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim())};
    }

    /** "HH:mm" of an ISO date, or "" when it has no time. */
    private static String isoTime(String iso) {
        String text = DigitsFormatter.toAsciiDigits(iso.trim());
        int cut = text.indexOf('T');
        if (cut < 0) {
            cut = text.indexOf(' ');
        }
        if (cut < 0) {
            return "";
        }
        String time = text.substring(cut + 1).trim();
        return time.length() >= 5 ? time.substring(0, 5) : time;
    }

    /** The Jalali date as the mode says (see the class comment). */
    private static String format(int jy, int jm, int jd, int mode, String time) {
        String date = jy + "/" + pad(jm) + "/" + pad(jd);
        switch (mode) {
            case 0: {
                int[] g = jalaliToGregorian(jy, jm, jd);
                int dow = new GregorianCalendar(g[0], g[1] - 1, g[2]).get(Calendar.DAY_OF_WEEK);
                return WEEKDAYS[dow % 7] + " " + date;
            }
            case 2:
                return time.isEmpty() ? date : date + "  " + time;
            default:
                return date;
        }
    }

    // ---- Gregorian (server) to Jalali (screen) ----

    /** A server date "yyyy-MM-ddTHH:mm:ss" as a Jalali date in the given display mode. */
    public String formatDisplayDate(String isoDate, int mode) {
        int[] g = isoDate(isoDate);
        int[] j = gregorianToJalali(g[0], g[1], g[2]);
        return format(j[0], j[1], j[2], mode, isoTime(isoDate));
    }

    /** Same as {@link #formatDisplayDate(String, int)}. */
    public String formatDate(String isoDate, int mode) {
        return formatDisplayDate(isoDate, mode);
    }

    /** A server date as "yyyy/MM/dd" in the Jalali calendar. */
    public String formatDate(String isoDate) {
        return formatDisplayDate(isoDate, 1);
    }

    /** Same as {@link #formatDisplayDate(String, int)}. */
    public String convert(String isoDate, int mode) {
        return formatDisplayDate(isoDate, mode);
    }

    /** Same as {@link #formatDisplayDate(String, int)}. */
    public String parse(String isoDate, int mode) {
        return formatDisplayDate(isoDate, mode);
    }

    /** Same as {@link #formatDisplayDate(String, int)}. */
    public String convertDateToSolar(String isoDate, int mode) {
        return formatDisplayDate(isoDate, mode);
    }

    /** Same as {@link #formatDisplayDate(String, int)}. */
    public String toPersianDate(String isoDate, int mode) {
        return formatDisplayDate(isoDate, mode);
    }

    /** Same as {@link #formatDate(String)}. */
    public String convertDate(String isoDate) {
        return formatDate(isoDate);
    }

    /** The server's date ("ServerDate") as "yyyy/MM/dd" in the Jalali calendar. */
    public String convertServerDate(String isoDate) {
        return formatDate(isoDate);
    }

    /** A server date split into the Jalali date "yyyy/MM/dd" and the time "HH:mm". */
    public String[] splitDateTime(String isoDate) {
        return new String[]{formatDisplayDate(isoDate, 1), isoTime(isoDate)};
    }

    // ---- Jalali (screen) to Gregorian (server) ----

    /**
     * A Jalali date "yyyy/MM/dd" (Persian digits allowed; a weekday in front or a time after it is
     * ignored) as the Gregorian "yyyy-MM-dd" the server takes.
     */
    public String toGregorian(String jalaliDate) {
        String text = DigitsFormatter.toAsciiDigits(jalaliDate.trim());
        String date = text;
        for (String token : text.split("\\s+")) {
            if (token.indexOf('/') >= 0 || token.indexOf('-') >= 0) {
                date = token;
                break;
            }
        }
        String[] parts = date.split("[/-]");
        int[] g = jalaliToGregorian(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()));
        return g[0] + "-" + pad(g[1]) + "-" + pad(g[2]);
    }

    /** Same as {@link #toGregorian(String)}. */
    public String toGregorianDate(String jalaliDate) {
        return toGregorian(jalaliDate);
    }

    /** Same as {@link #toGregorian(String)}. */
    public String toApiDate(String jalaliDate) {
        return toGregorian(jalaliDate);
    }

    /** Same as {@link #toGregorian(String)}. */
    public String toIsoDate(String jalaliDate) {
        return toGregorian(jalaliDate);
    }

    // ---- today ----

    /** Today as a Jalali "yyyy/MM/dd", followed by a double space and "HH:mm" when withTime. */
    public String getCurrentDate(boolean withTime) {
        Calendar now = Calendar.getInstance();
        int[] j = gregorianToJalali(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
        String date = j[0] + "/" + pad(j[1]) + "/" + pad(j[2]);
        if (withTime) {
            date += "  " + pad(now.get(Calendar.HOUR_OF_DAY)) + ":" + pad(now.get(Calendar.MINUTE));
        }
        return date;
    }

    /** Same as {@link #getCurrentDate(boolean)}. */
    public String currentDate(boolean withTime) {
        return getCurrentDate(withTime);
    }

    /** Same as {@link #getCurrentDate(boolean)}. */
    public String convert(boolean withTime) {
        return getCurrentDate(withTime);
    }

    /** Same as {@link #getCurrentDate(boolean)}. */
    public String f(boolean withTime) {
        return getCurrentDate(withTime);
    }

    // ---- session values ----

    /** The signed-in session: {access token, user id} (empty when not signed in). */
    public static String[] e() {
        String token = Global.sessionState.message != null ? Global.sessionState.message : "";
        String user = Global.preferences != null ? Global.preferences.getString("ID", "") : "";
        return new String[]{token, user};
    }

    /** The section chosen last: {section id, its name}. */
    public static String[] getSelectedSection() {
        return new String[]{String.valueOf(Global.selectedSectionId),
                Global.selectedName != null ? Global.selectedName : ""};
    }
}
