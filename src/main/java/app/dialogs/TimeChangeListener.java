/*
 * Records that a TimePicker changed and stores the new time as an hour:minute string in a shared
 * holder.
 */
package app.dialogs;

import android.widget.TimePicker;

import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Ref;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final Ref.BooleanRef state;
    public final Ref.ObjectRef dialog;

    public TimeChangeListener(Ref.BooleanRef changedRef, Ref.ObjectRef timeRef) {
        this.state = changedRef;
        this.dialog = timeRef;
    }

    @Override
    public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
        this.state.element = true;

        // Values of 10 or more use String.valueOf, so 14 and 30 give 14:30; smaller values go
        // through DigitsFormatter.withPrefix with "0".
        String hourPrefix = hourOfDay < 10 ? DigitsFormatter.withPrefix("0", hourOfDay) : String.valueOf(hourOfDay);
        String minutePrefix = minute < 10 ? DigitsFormatter.withPrefix("0", minute) : String.valueOf(minute);

        this.dialog.element = hourPrefix + ":" + minutePrefix;
    }
}
