package callbacks;

import app.dialogs.SelectionCallback;

/**
 * Listener of a list-picker dialog: onResult runs when the dialog closes, with the pick (or code
 * -1 for none) in Global.selectedItem.
 */
public interface ListSelectionListener extends SelectionCallback {
    @Override
    void onResult();
}
