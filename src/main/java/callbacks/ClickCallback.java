package callbacks;

/**
 * Listener of a picker dialog opened from a settings list: onResult runs when the dialog closes,
 * with the pick (or code -1 for none) in Global.selectedItem.
 */
public interface ClickCallback {
    void onResult();
}
