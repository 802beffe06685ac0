package app.dialogs;

/**
 * Listener of a MessageDialog: {@link #onResult()} runs after the user dismissed it with a
 * button.
 */
public interface DialogResultListener extends SelectionCallback {
}
