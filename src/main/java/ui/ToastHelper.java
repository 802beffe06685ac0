package ui;

import android.content.Context;

import app.ui.listeners.DigitsFormatter;

/**
 * Toast shortcut used by the admission tasks; hands on to DigitsFormatter.showToast.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    /**
     * Shows the string resource messageId, read through resources, as a toast on context for the
     * given length (Toast.LENGTH_SHORT 0 or LENGTH_LONG 1).
     */
    public static void showToast(Context context, int messageId, Context resources, int length) {
        DigitsFormatter.showToast(context, messageId, resources, length);
    }
}
