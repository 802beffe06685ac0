/*
 * Builds a month view for the Persian calendar as a vertical stack: a header row (previous arrow,
 * month title, next arrow), a row of seven weekday initials and a six-by-seven grid of 42 day
 * cells. The constructor creates every view once and then calls showMonth, which only rewrites the
 * existing cells: it clears all 42, fills days 1 through the month length starting at the column
 * of the month's first weekday, and highlights today's date. The arrows and every day cell get a
 * CalendarClickListener holding this view plus a code of 0, 1 or 2, and setOnDateSelectedListener
 * stores the caller's listener in dateSelectedListener.
 */
package net.fensalix.fensalix.general.date_time;

import kotlin.jvm.internal.Intrinsics;

import app.contract.DoctorSorter;

import app.menu.CallbackHandler;

import calendar.listener.CalendarClickListener;

import calendar.listener.PersianDate;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;

public final class PersianCalendarView extends LinearLayout {

    /**
     * Captured once when the view is built; it only seeds year and month, since showMonth compares
     * against a fresh PersianDate on each call.
     */
    public final PersianDate today = new PersianDate();
    /**
     * year and month are the month currently shown; showMonth overwrites both before drawing.
     */
    public int year;
    public int month;
    public final TextView titleView;
    public final LinearLayout gridLayout;
    /**
     * Seven weekday label views, in the order of PersianDate.weekdayNames.
     */
    public final ArrayList weekdayViews;
    /**
     * All 42 day cells in row-major order, so index = week * 7 + column; showMonth places each day
     * by this index.
     */
    public final ArrayList dayViews;
    /**
     * Both colours hold the same ARGB value, so today's cell stands out only by bold type and its
     * background.
     */
    public final int defaultTextColor;
    public final int selectedTextColor;
    public CallbackHandler dateSelectedListener;

    /**
     * Passed to the superclass as the default style attribute.
     */
    public static final int DEFAULT_FLAG = 0;

    public PersianCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_FLAG);
        // Start on the current Persian month; the constructor ends by drawing it.
        this.year = today.year;
        this.month = today.month;
        this.weekdayViews = new ArrayList();
        this.dayViews = new ArrayList();
        this.defaultTextColor = -16777216;
        this.selectedTextColor = -16777216;
        Intrinsics.checkNotNullParameter(context, "context");

        LinearLayout headerLayout = new LinearLayout(context);
        LinearLayout weekHeader = new LinearLayout(context);
        this.gridLayout = new LinearLayout(context);
        this.titleView = new TextView(context);

        TextView prevButton = new TextView(context);
        TextView nextButton = new TextView(context);

        int i;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerLayout.setPadding(16, 16, 16, 16);

        prevButton.setText("«");
        prevButton.setTextSize(30.0f);
        prevButton.setTypeface(null, Typeface.BOLD);
        // Weights 1, 3 and 1 split the header width so the title takes three fifths and each arrow
        // one fifth.
        prevButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        prevButton.setGravity(Gravity.START);
        // The arrows and the day cells share one listener class and differ only by the code passed
        // with this view: 0 here, 1 for next and 2 for each day cell.
        prevButton.setOnClickListener(new CalendarClickListener(this, 0));

        titleView.setTextSize(18.0f);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f));
        titleView.setGravity(Gravity.CENTER);

        nextButton.setText("»");
        nextButton.setTextSize(30.0f);
        nextButton.setTypeface(null, Typeface.BOLD);
        nextButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        nextButton.setGravity(Gravity.END);
        nextButton.setOnClickListener(new CalendarClickListener(this, 1));

        headerLayout.addView(prevButton);
        headerLayout.addView(titleView);
        headerLayout.addView(nextButton);
        this.addView(headerLayout);

        weekHeader.setOrientation(LinearLayout.HORIZONTAL);
        weekHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        weekHeader.setPadding(8, 8, 8, 8);

        for (i = 0; i < 7; ++i) {
            TextView dayName = new TextView(this.getContext());
            // Only the first character of each weekday name is shown; an empty name would make
            // substring throw.
            String weekdayInitial = PersianDate.weekdayNames[i].substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(weekdayInitial, "substring(...)");
            dayName.setText(weekdayInitial);
            dayName.setTextSize(14.0f);
            dayName.setGravity(Gravity.CENTER);
            dayName.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            dayName.setTypeface(null, Typeface.BOLD);
            this.weekdayViews.add(dayName);
            weekHeader.addView(dayName);
        }

        this.addView(weekHeader);

        LinearLayout grid = this.gridLayout;
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Six rows of seven cells give 42 slots; with a start column of 6, day 31 lands at index
        // 36, still inside the grid.
        for (int week = 0; week < 6; ++week) {
            LinearLayout row = new LinearLayout(this.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            for (int day = 0; day < 7; ++day) {
                TextView cell = new TextView(this.getContext());
                cell.setTextSize(14.0f);
                cell.setGravity(Gravity.CENTER);
                cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                // Padding is 8 dp converted to pixels by screen density; at density 2.0 this is 16
                // px on every side.
                int pad = (int) (8 * this.getContext().getResources().getDisplayMetrics().density);
                cell.setPadding(pad, pad, pad, pad);
                cell.setOnClickListener(new CalendarClickListener(this, 2));
                // Cells are added row by row, which gives dayViews the row-major order that
                // showMonth's index arithmetic relies on.
                this.dayViews.add(cell);
                row.addView(cell);
            }

            grid.addView(row);
        }

        this.addView(grid);
        // Draw the starting month now so the grid is not empty when first shown.
        this.showMonth(this.year, this.month);
    }

    /**
     * Sets the title, works out the month length, clears every cell and fills the days; month is
     * 1-based, and 0 makes monthNames[month - 1] use index -1 and throw.
     */
    public final void showMonth(int year, int month) {
        int daysInMonth;
        this.year = year;
        this.month = month;
        // The title is the month name, a space and the year number, e.g. monthNames[0] + " 1403"
        // for month 1 of 1403.
        String title = PersianDate.monthNames[month - 1] + " " + year;
        this.titleView.setText(title);

        this.today.getClass();
        // Months 1 to 6 have 31 days and 7 to 11 have 30. Month 12 has 30 only when year % 33 is
        // 1, 5, 9, 13, 17, 22, 26 or 30, else 29. For 1403, 1403 % 33 = 17, so its last month has
        // 30 days.
        if (month <= 6) {
            daysInMonth = 31;
        } else if (month <= 11 || (year % 33 % 4) == (year % 33 < 21 ? 1 : 2)) {
            daysInMonth = 30;
        } else {
            daysInMonth = 29;
        }

        PersianDate firstDay = new PersianDate(year, month, 1);
        GregorianCalendar gcal = new GregorianCalendar();
        gcal.setTime(firstDay.gregorian.getTime());

        PersianDate firstDayPersian = new PersianDate(year, month, 1);
        // Column of day 1 in the first grid row; each later day moves one cell right and wraps to
        // the next row after seven.
        int startWeekday = PersianDate.weekdayOf(
                firstDayPersian.year,
                firstDayPersian.month,
                firstDayPersian.day
        );

        Iterator day_iterator = this.dayViews.iterator();
        Intrinsics.checkNotNullExpressionValue(day_iterator, "iterator(...)");

        // Reset every cell first, so numbers, tags and today's highlight from a previously shown
        // month, longer or shorter, do not remain in cells the new month leaves blank.
        while (day_iterator.hasNext()) {
            Object next = day_iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            TextView cell = (TextView) next;
            cell.setText("");
            // A null tag marks a blank cell; filled cells carry their day number below.
            cell.setTag((Object) null);
            cell.setBackground((Drawable) null);
            cell.setTextColor(this.defaultTextColor);
            cell.setTypeface((Typeface) null, Typeface.NORMAL);
        }


        if (1 <= daysInMonth) {
            PersianDate todayJalali;
            boolean isTodayRm;

            for (int day = 1; ; ++day) {
                // Example: with startWeekday 3, day 1 goes to index 3 (first row, fourth column)
                // and day 31 to index 33, which is row 4, column 5 counting from 0.
                int index = day - 1 + startWeekday;
                // Days that fall past the last grid cell are skipped
                if (index < dayViews.size()) {
                    Object day_view_obj = dayViews.get(index);
                    Intrinsics.checkNotNullExpressionValue(day_view_obj, "get(...)");
                    TextView cell = (TextView) day_view_obj;

                    // Today is re-read for each day, so the highlight follows the real current
                    // date rather than the one fixed when the view was built.
                    todayJalali = new PersianDate();
                    cell.setText(String.valueOf(day));
                    // The day number as an Integer tag identifies which date a filled cell stands
                    // for.
                    cell.setTag(day);
                    isTodayRm = year == todayJalali.year && month == todayJalali.month && day == todayJalali.day;

                    if (isTodayRm){
                        cell.setTypeface((Typeface) null, Typeface.BOLD);
                        cell.setTextColor(this.selectedTextColor);
                        // Only today's cell gets bold type, the selected colour and a system
                        // button background; the reset loop removes them on the next call.
                        cell.setBackgroundResource(android.R.drawable.btn_default_small);
                    }
                }
                // The loop has no condition of its own and ends here after the last day of the
                // month.
                if (day == daysInMonth) {
                    break;
                }
            }
        }
    }

    /**
     * Wraps the listener in a CallbackHandler with code 2 and keeps it in dateSelectedListener,
     * replacing any earlier one; a null listener is rejected with an exception by the Kotlin null
     * check.
     */
    public final void setOnDateSelectedListener(DoctorSorter listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dateSelectedListener = new CallbackHandler(2, listener);
    }
}
