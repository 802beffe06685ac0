/*
 * Adds no behavior to ListDialog: the constructor passes its context, string, item list and
 * listener straight to the parent.
 */
package app.background.tasks;

import android.content.Context;

import app.dialogs.ListDialog;
import app.dialogs.ListDialogListener;

import java.util.ArrayList;

public final class TextListAdapter extends ListDialog {
    public TextListAdapter(Context context, String str, ArrayList arrayList, ListDialogListener listDialogListener) {
        super(context, str, arrayList, listDialogListener);
    }
}
