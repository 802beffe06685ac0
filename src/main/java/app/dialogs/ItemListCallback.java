package app.dialogs;

/**
 * Listener of a ListDialog built from an item list: onConfirm runs when the user picked an item
 * (the pick is in Global.selectedItem).
 */
public interface ItemListCallback {
    void onConfirm();
}
