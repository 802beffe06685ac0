package app.settings;

import android.widget.NumberPicker;

/**
 * Value listener for a picker whose changes need no reaction (the minute wheel of the date-time
 * screen): the value is read when the user confirms.
 */
public final class NoOpValueChangedListener implements NumberPicker.OnValueChangeListener {
    public NoOpValueChangedListener() {
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
