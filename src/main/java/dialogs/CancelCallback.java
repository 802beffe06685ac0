package dialogs;

/**
 * Listener of a cancel confirmation dialog: onAction runs when the user confirms the cancel.
 */
public interface CancelCallback {
    void onAction();
}
