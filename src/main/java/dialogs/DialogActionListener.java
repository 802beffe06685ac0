package dialogs;

/**
 * Listener of a choice dialog (the profile picture menu): onAction runs when the user picked an
 * option (it is in Global.selectedItem).
 */
public interface DialogActionListener {
    void onAction();
}
