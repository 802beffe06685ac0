package app.dialogs;

/**
 * Listener of a plain text list dialog (TextListAdapter). It is an ItemListCallback, so the list
 * dialog calls it the same way when the user confirms a row; the confirm hands on to the
 * SelectionCallback chain (onSelect and on), so an implementer overrides the step its screen uses.
 */
public interface ListDialogListener extends ItemListCallback, SelectionCallback {
    @Override
    default void onConfirm() {
        onSelect();
    }
}
