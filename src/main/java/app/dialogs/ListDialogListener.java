package app.dialogs;

/**
 * Listener of a plain text list dialog (TextListAdapter). It is an ItemListCallback, so the list
 * dialog calls it the same way when the user confirms a row.
 */
public interface ListDialogListener extends ItemListCallback {
}
