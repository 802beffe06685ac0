package dialogs;

/**
 * Told when the time picker dialog was confirmed; the chosen time is in Global.selectedItem.
 */
public interface TimeSetListener {
    void onTimeSelected();
}
