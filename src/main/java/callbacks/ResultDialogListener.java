package callbacks;

import app.dialogs.DialogResultListener;

/**
 * Listener of a save-result dialog: onResult runs when the dialog closes, with
 * Global.selectedItem.code 1 when the user confirmed.
 */
public interface ResultDialogListener extends DialogResultListener {
    @Override
    void onResult();
}
