/*
 * Handles clicks on the three controls of CustomDialog's mode-1 layout, choosing its behaviour by
 * the index it was given.
 */
package app.dialogs;

import android.view.View;

import net.fensalix.fensalix.general.Global;

/**
 * Indexes 0 and 1 only dismiss. Any other index marks code 1, dismisses, then runs the callback.
 */
public final class CustomDialogClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final int mode;

    public CustomDialogClickListener(CustomDialog customDialog, int index) {
        this.mode = index;
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                return;

            default:
                // The code is written before the dismiss and the callback, so the callback already
                // reads 1.
                Global.selectedItem.code = 1;
                CustomDialog customDialog = this.dialog;
                customDialog.dismiss();

                // This cast needs a dialog built with the String constructor; in mode 0 callback
                // is an ApiDateUtils and the cast would throw ClassCastException. A null callback
                // is skipped.
                DoctorsRequestType doctorsRequestType = (DoctorsRequestType) customDialog.callback;
                if (doctorsRequestType != null) {
                    doctorsRequestType.execute();
                }
                return;
        }
    }
}
