package app.dialogs;

/**
 * Listener of the date picker dialog: onDateSelected runs after the dialog closed on a picked
 * date (the date is in Global.selectedItem.message).
 */
public interface DateSelectedCallback {
    void onDateSelected();
}
