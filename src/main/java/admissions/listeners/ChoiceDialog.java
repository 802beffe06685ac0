/*
 * Passes the title, option strings and listener unchanged to ListDialog. OptionClickListener opens
 * it for the type and status lists.
 */
package admissions.listeners;

import android.content.Context;

import app.dialogs.ListChoiceListener;
import app.dialogs.ListDialog;

public final class ChoiceDialog extends ListDialog {
    public ChoiceDialog(Context context, String str, String[] strArr, ListChoiceListener listChoiceListener) {
        super(context, str, strArr, listChoiceListener);
    }
}
