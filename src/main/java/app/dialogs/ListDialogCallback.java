package app.dialogs;

/**
 * Listener of a ListDialog built from a String array: onConfirm runs when the user picked an
 * entry (the pick is in Global.selectedItem).
 */
public interface ListDialogCallback {
    void onConfirm();
}
