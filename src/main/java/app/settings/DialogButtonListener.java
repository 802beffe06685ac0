package app.settings;

import android.view.View;

import net.fensalix.fensalix.general.Global;

/**
 * Click listener of ErrorDialog's two buttons. The first button (0) hands over to the dialog's
 * callback, which dismisses the dialog and goes on; with no callback it just closes the dialog.
 * The second button (1) closes the dialog. On a yes/no question (code -2) the first button is
 * "Yes" (on the visit-fee question, code -6, and the short-slots question, -5, "Continue"): it sets Global.debugMode, the flag the callbacks test before they carry out the asked
 * change (the list screens clear it before they ask).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final ErrorDialog dialog;
    public final int button;

    public DialogButtonListener(ErrorDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        ActivationCallback callback = dialog.callback;
        if (button == 0 && (dialog.code == -2 || dialog.code == -5 || dialog.code == -6)) {
            Global.debugMode = true;
        }
        if (button == 0 && callback != null) {
            callback.onActivationComplete();
        } else {
            dialog.dismiss();
        }
    }
}
