package app.settings;

import android.view.View;

/**
 * Click listener of ErrorDialog's two buttons. The first button (0) hands over to the dialog's
 * callback, which dismisses the dialog and goes on; with no callback it just closes the dialog.
 * The second button (1) closes the dialog.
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
        if (button == 0 && callback != null) {
            callback.onActivationComplete();
        } else {
            dialog.dismiss();
        }
    }
}
