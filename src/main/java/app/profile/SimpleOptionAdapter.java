/*
 * Passes its four constructor arguments unchanged to TimerDialog and adds no behavior.
 */
package app.profile;

import android.content.Context;

import app.dialogs.TimerDialog;

public final class SimpleOptionAdapter extends TimerDialog {
    public SimpleOptionAdapter(Context context, int i, String str, int timeOut) {
        super(context, i, str, timeOut);
    }
}
