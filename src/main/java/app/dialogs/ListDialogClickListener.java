/*
 * Click handler for ListDialog's mode-0 controls: mode 0 only dismisses, and any other mode
 * dismisses and then calls onConfirm on the dialog's listener, skipping a null one.
 */
package app.dialogs;

import android.view.View;

public final class ListDialogClickListener implements View.OnClickListener {
    public final ListDialog dialog;
    public final int mode;

    public ListDialogClickListener(ListDialog listDialog, int i) {
        this.mode = i;
        this.dialog = listDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;

            default:
                ListDialog listDialog = this.dialog;
                listDialog.dismiss();

                // The cast fits only dialogs built from an ArrayList, whose listener is an
                // ItemListCallback.
                ItemListCallback callback = (ItemListCallback) listDialog.listener;
                if (callback != null) {
                    callback.onConfirm();
                }
                return;
        }
    }
}
