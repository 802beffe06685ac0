package app.dialogs;

/**
 * Listener of a confirm dialog (ConfirmDialog, the date picker): onSelectionChanged runs when the
 * user confirmed. A date pick reaches it through onDateSelected.
 */
public interface ConfirmListener extends DateSelectedCallback {
    void onSelectionChanged();

    @Override
    default void onDateSelected() {
        onSelectionChanged();
    }
}
