/*
 * Handles taps on a Persian calendar view, either stepping the shown month with year wrap-around
 * or selecting a day cell. A day tap reads the cell's Int tag, clears every cell's background,
 * highlights the tapped cell, then stores the formatted date in the listener target's shared
 * holder.
 */
package calendar.listener

import android.view.View
import android.widget.TextView
import app.dialogs.DateSelectListener
import net.fensalix.fensalix.general.date_time.PersianCalendarView

/**
 * Mode 0 shows the previous month, mode 1 the next month; any other mode handles a tap on a day cell.
 */
class CalendarClickListener(
    val calendarView: PersianCalendarView,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val year = calendarView.year
                val month = calendarView.month - 1
                // Stepping back from month 1 gives 0, so year 1402 month 1 shows 1401 month 12.
                val nextYear = if (month < 1) year - 1 else year
                val nextMonth = if (month < 1) 12 else month
                calendarView.showMonth(nextYear, nextMonth)
            }
            1 -> {
                val year = calendarView.year
                val month = calendarView.month + 1
                // Stepping forward from month 12 gives 13, so 1402/12 shows 1403/1.
                val nextYear = if (month > 12) year + 1 else year
                val nextMonth = if (month > 12) 1 else month
                calendarView.showMonth(nextYear, nextMonth)
            }
            else -> {
                // Cells whose tag is not an Int, or is zero or less, are ignored and the highlight
                // does not change.
                val day = view.tag as? Int ?: return
                if (day <= 0) return

                // Every entry must be a TextView or the cast throws; only cells tagged with an Int
                // get their text colour reset.
                calendarView.dayViews.forEach { tv ->
                    tv as TextView
                    tv.background = null
                    if (tv.tag is Int) {
                        tv.setTextColor(calendarView.defaultTextColor)
                    }
                }

                view.setBackgroundResource(android.R.drawable.btn_default_small)

                // With no listener set, the highlight still moves but no date is stored.
                calendarView.dateSelectedListener?.let { listener ->
                    val selectedDate = ServiceCenterRowClickListener(
                        calendarView.year, calendarView.month, day
                    ).format()

                    // The listener's target must be a DateSelectListener, or this cast throws
                    // ClassCastException; the picked date goes into its shared holder.
                    val _state = listener.target as DateSelectListener
                    _state.state.element = selectedDate
                }
            }
        }
    }
}
