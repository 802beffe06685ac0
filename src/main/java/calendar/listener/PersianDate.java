package calendar.listener;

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

    /** Gregorian (y, m 1..12, d) to Persian {y, m, d} (arithmetic 33-year-cycle rule). */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + gdm[gm - 1];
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

    /** Persian (y, m 1..12, d) to Gregorian {y, m 1..12, d}. */
    static int[] toGregorian(int jy, int jm, int jd) {
        jy += 1595;
        long days = -355668 + 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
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
}
