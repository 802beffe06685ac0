package callbacks;

import app.dialogs.ListDialogListener;

/**
 * Callback of a confirmation (yes/no) step; runs when the user confirmed, under whichever of the
 * SelectionCallback names the screen implements. The same callbacks serve the pick-list dialogs
 * (a ListDialogListener: a confirmed pick goes down the same SelectionCallback chain).
 */
public interface ConfirmCallback extends ListDialogListener {
}
