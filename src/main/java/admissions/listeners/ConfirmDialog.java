/*
 * Passes the context and listener unchanged to CustomDialog. AdmissionClickListener opens it for
 * start and end dates.
 */
package admissions.listeners;

import android.content.Context;

import app.dialogs.ConfirmListener;
import app.dialogs.CustomDialog;

public final class ConfirmDialog extends CustomDialog {
    public ConfirmDialog(Context context, ConfirmListener confirmListener) {
        super(context, confirmListener);
    }
}
