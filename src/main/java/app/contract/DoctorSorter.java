package app.contract;

/**
 * Listener given to PersianCalendarView.setOnDateSelectedListener: the calendar hands the picked
 * day to it (DateSelectListener stores it in the date dialog's shared holder).
 */
public interface DoctorSorter {
}
