package app.settings;

import android.widget.NumberPicker;

import net.fensalix.fensalix.general.ActivityDateTime;

/**
 * Value listener of the date-time screen's wheels: 0 year, 1 month, 2 day, 3 hour. A date change
 * is stored in the screen, the month's day range and the weekday label follow it; in modes 0
 * and 1 (nothing before the start) the lower limits are relaxed once a later month or day is
 * picked; in mode 3 (nothing after the start) the upper limits are kept as the start date.
 */
public final class DateValueChangedListener implements NumberPicker.OnValueChangeListener {
    public final ActivityDateTime activity;
    public final int wheel;

    public DateValueChangedListener(ActivityDateTime activity, int wheel) {
        this.activity = activity;
        this.wheel = wheel;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        ActivityDateTime a = this.activity;
        boolean limited = a.dateTimeMode == 0 || a.dateTimeMode == 1;
        boolean capped = a.dateTimeMode == 3;
        switch (wheel) {
            case 0:
                a.selectedYear = newVal;
                if (limited) {
                    a.monthPicker.setMinValue(newVal > a.startYear ? 1 : a.startMonth);
                }
                if (capped) {
                    a.monthPicker.setMaxValue(newVal < a.startYear ? 12 : a.startMonth);
                }
                break;
            case 1:
                a.selectedMonth = newVal;
                break;
            case 2:
                a.selectedDay = newVal;
                break;
            default:
                // Minutes before the start minute only matter in the start hour of the start day
                if (limited) {
                    boolean startDay = a.selectedYear == a.startYear && a.selectedMonth == a.startMonth
                            && a.selectedDay == a.startDay;
                    a.minutePicker.setMinValue(startDay && newVal == a.startHour ? a.startMinute : 0);
                }
                return;
        }
        a.selectedMonth = a.monthPicker.getValue();
        boolean startMonth = a.selectedYear == a.startYear && a.selectedMonth == a.startMonth;
        if (limited) {
            a.dayPicker.setMinValue(startMonth ? a.startDay : 1);
        }
        a.updateMaxDay();
        if (capped && startMonth) {
            a.dayPicker.setMaxValue(a.startDay);
        }
        a.selectedDay = a.dayPicker.getValue();
        a.updateWeekday();
    }
}
