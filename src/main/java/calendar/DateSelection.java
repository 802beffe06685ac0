package calendar;

import calendar.listener.PersianDate;

/**
 * The month a calendar shows: a fresh one is the current Persian (solar) year and month (month
 * 1..12).
 */
public final class DateSelection {
    public int year;
    public int month;

    public DateSelection() {
        PersianDate today = new PersianDate();
        this.year = today.year;
        this.month = today.month;
    }
}
