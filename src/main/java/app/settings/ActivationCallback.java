package app.settings;

import app.dialogs.SelectionCallback;

/**
 * Callback of ErrorDialog's first button: {@link #onActivationComplete()} runs when the user goes
 * on after the message (by default it hands on to onSelect / onAction).
 */
public interface ActivationCallback extends SelectionCallback {

    /** The user pressed the dialog's first button. */
    default void onActivationComplete() {
        onSelect();
    }
}
