package dialogs;

/**
 * Listener of a status message dialog: onAction runs when the user closes the message.
 */
public interface StatusCallback {
    void onAction();
}
