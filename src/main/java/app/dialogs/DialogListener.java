package app.dialogs;

/**
 * A time picker listener (TimeSelectionListener); the same callback as DialogCallback, so it can
 * be handed to TimePickerDialog.
 */
public interface DialogListener extends DialogCallback {
}
