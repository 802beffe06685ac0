package callbacks;

/**
 * Listener of a save-result dialog: onResult runs when the dialog closes, with
 * Global.selectedItem.code 1 when the user confirmed.
 */
public interface ResultDialogListener {
    void onResult();
}
