package callbacks;

import app.dialogs.ConfirmListener;

/**
 * Listener of the date picker: onResult runs when it closes, with the picked date in
 * Global.selectedItem.message (code -1 for none).
 */
public interface DateSelectionListener extends ConfirmListener {
    void onResult();

    @Override
    default void onSelectionChanged() {
        onResult();
    }
}
