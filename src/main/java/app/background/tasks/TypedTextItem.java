/*
 * Adds no behavior to TimerDialog; the constructor hands its context, code, text and value
 * straight to the parent.
 */
package app.background.tasks;

import android.content.Context;

import app.dialogs.TimerDialog;

public final class TypedTextItem extends TimerDialog {
    public TypedTextItem(Context context, int code, String text, int value) {
        super(context, code, text, value);
    }
}
