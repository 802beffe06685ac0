package calendar.listener;

import dates.DateConverter;

import java.util.GregorianCalendar;

/**
 * A date of the Persian (Jalali) calendar together with the same day in the Gregorian calendar.
 * The calendar view, the date dialog and the "today" helpers use it; weekdays count from Saturday
 * (0) to Friday (6), the first column of the Persian week.
 */
public final class PersianDate {

    /** Weekday names, Saturday first, indexed as weekdayOf returns. */
    public static final String[] weekdayNames = {
            "شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"
    };

    /** The same table under the name the date helpers use. */
    public static final String[] DAY_NAMES = weekdayNames;

    /** Month names, Farvardin first (index month - 1). */
    public static final String[] monthNames = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    public int year;
    public int month;
    public int day;
    /** The same day in the Gregorian calendar, at midnight local time. */
    public final GregorianCalendar gregorian;

    /** Today. */
    public PersianDate() {
        GregorianCalendar now = new GregorianCalendar();
        this.gregorian = new GregorianCalendar(now.get(GregorianCalendar.YEAR),
                now.get(GregorianCalendar.MONTH), now.get(GregorianCalendar.DAY_OF_MONTH));
        int[] j = toJalali(now.get(GregorianCalendar.YEAR), now.get(GregorianCalendar.MONTH) + 1,
                now.get(GregorianCalendar.DAY_OF_MONTH));
        this.year = j[0];
        this.month = j[1];
        this.day = j[2];
    }

    /** The given Persian date (month 1..12). */
    public PersianDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        int[] g = toGregorian(year, month, day);
        this.gregorian = new GregorianCalendar(g[0], g[1] - 1, g[2]);
    }

    /** Today as "yyyy/MM/dd" in the Persian calendar. */
    public String getTodayDate() {
        PersianDate today = new PersianDate();
        return today.year + "/" + pad(today.month) + "/" + pad(today.day);
    }

    /** Weekday of a Persian date: 0 = Saturday .. 6 = Friday. */
    public static int weekdayOf(int year, int month, int day) {
        int[] g = toGregorian(year, month, day);
        int dow = new GregorianCalendar(g[0], g[1] - 1, g[2]).get(GregorianCalendar.DAY_OF_WEEK);
        // Calendar counts Sunday = 1 .. Saturday = 7; Saturday becomes 0.
        return dow % 7;
    }

    /** Same as weekdayOf. */
    public static int getDayOfWeek(int year, int month, int day) {
        return weekdayOf(year, month, day);
    }

    /** Same as weekdayOf. */
    public static int dayOfWeek(int year, int month, int day) {
        return weekdayOf(year, month, day);
    }

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** Gregorian (y, m 1..12, d) to Persian {y, m, d}. */
    static int[] toJalali(int gy, int gm, int gd) {
        return DateConverter.gregorianToJalali(gy, gm, gd);
    }

    /** Persian (y, m 1..12, d) to Gregorian {y, m 1..12, d}. */
    static int[] toGregorian(int jy, int jm, int jd) {
        return DateConverter.jalaliToGregorian(jy, jm, jd);
    }
}
