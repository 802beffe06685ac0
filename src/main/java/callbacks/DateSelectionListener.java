package callbacks;

/**
 * Listener of the date picker: onResult runs when it closes, with the picked date in
 * Global.selectedItem.message (code -1 for none).
 */
public interface DateSelectionListener {
    void onResult();
}
