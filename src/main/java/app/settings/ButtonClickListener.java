package app.settings;

import android.view.View;

import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;

/**
 * Buttons of the date-time screen. 0 (set) hands the pick back in Global.selectedItem: code 1 and
 * the message "y/mm/dd" (date type 0), "HH:mm" (time type 1) or both separated by a space (type
 * 2). 1 (cancel) leaves code 0, which the calling screen reads as "nothing picked". Both close
 * the screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ActivityDateTime activity;
    public final int button;

    public ButtonClickListener(ActivityDateTime activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        ActivityDateTime a = this.activity;
        if (button == 0) {
            String date = String.format(java.util.Locale.US, "%d/%02d/%02d",
                    a.yearPicker.getValue(), a.monthPicker.getValue(), a.dayPicker.getValue());
            String time = String.format(java.util.Locale.US, "%02d:%02d",
                    a.hourPicker.getValue(), a.minutePicker.getValue());
            String value;
            switch (a.dateTimeType) {
                case 0:
                    value = date;
                    break;
                case 1:
                    value = time;
                    break;
                default:
                    value = date + " " + time;
                    break;
            }
            Global.selectedItem.code = 1;
            Global.selectedItem.message = value;
        } else {
            Global.selectedItem.code = 0;
        }
        a.finish();
    }
}
