package app.dialogs;

/**
 * Listener of the time picker dialog (TimePickerDialog): onValueSelected runs when a time was
 * picked (it is in Global.selectedItem).
 */
public interface DialogCallback {
    void onValueSelected();
}
