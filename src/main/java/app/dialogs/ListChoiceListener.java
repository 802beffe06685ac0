package app.dialogs;

/**
 * Listener of a choice list (ChoiceDialog): onSelectionChanged runs when the user picked an entry
 * (the pick is in Global.selectedItem). The list dialog reaches it through onConfirm.
 */
public interface ListChoiceListener extends ListDialogCallback {
    void onSelectionChanged();

    @Override
    default void onConfirm() {
        onSelectionChanged();
    }
}
