package callbacks;

import app.dialogs.SelectionCallback;

/**
 * Callback of a confirmation (yes/no) step; runs when the user confirmed, under whichever of the
 * SelectionCallback names the screen implements.
 */
public interface ConfirmCallback extends SelectionCallback {
}
