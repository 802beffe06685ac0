package app.dialogs;

/**
 * Callback of the app's pick lists and dialogs: runs when the user has chosen or confirmed. The
 * dialogs call it under different names (onSelect by the pick-list dialog, onActivationComplete,
 * onResult, onAction); each name hands on to the next (onSelect, onValueSelected, onResult,
 * onAction), so an implementer overrides the one its screen uses.
 */
public interface SelectionCallback {

    /** A row of the pick list was chosen. */
    default void onSelect() {
        onValueSelected();
    }

    /** A value was chosen. */
    default void onValueSelected() {
        onResult();
    }

    /** The dialog was answered. */
    default void onResult() {
        onAction();
    }

    /** Goes on after the choice. */
    default void onAction() {
    }
}
