/*
 * Click handler for a MessageDialog that records code 1 in Global.selectedItem, dismisses the
 * dialog and then calls its DialogResultListener.
 */
package app.dialogs;

import android.view.View;

import app.background.tasks.MessageDialog;

import net.fensalix.fensalix.general.Global;

/**
 * Both modes do the same thing: mark the selected item with code 1, dismiss, then notify.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final int mode;

    public DismissClickListener(MessageDialog MessageDialog, int paramInt) {
        this.mode = paramInt;
        this.dialog = MessageDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The code is set first, so onResult, called after dismiss, already sees 1.
                Global.selectedItem.code = 1;
                MessageDialog messageDialog = this.dialog;
                messageDialog.dismiss();

                // The listener is read from the dialog at click time, so a listener assigned after
                // this handler was created is still called; a null listener is skipped.
                DialogResultListener dialogResultListener = messageDialog.listener;
                if (dialogResultListener != null) {
                    dialogResultListener.onResult();
                }
                return;
            default:
                Global.selectedItem.code = 1;
                MessageDialog messageDialog1 = this.dialog;
                messageDialog1.dismiss();

                DialogResultListener dialogResultListener1 = messageDialog1.listener;
                if (dialogResultListener1 != null) {
                    dialogResultListener1.onResult();
                }
                return;
        }
    }
}
