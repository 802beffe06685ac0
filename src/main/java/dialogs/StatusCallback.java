package dialogs;

import app.dialogs.ListDialogListener;

/**
 * Listener of a status message dialog: onAction runs when the user closes the message. The same
 * listeners serve the pick-list dialogs (a confirmed pick ends in onAction).
 */
public interface StatusCallback extends ListDialogListener {
    @Override
    void onAction();
}
