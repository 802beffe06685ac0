/*
 * Click handler for a ProvinceDialog: mode 0 only dismisses, and any other mode dismisses and then
 * calls onSelect on the dialog's callback.
 */
package app.dialogs;

import android.view.View;

import app.register.ProvinceDialog;

public final class SelectionClickListener implements View.OnClickListener {
    public final ProvinceDialog dialog;
    public final int mode;

    public SelectionClickListener(ProvinceDialog provinceDialog, int i) {
        this.mode = i;
        this.dialog = provinceDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;

            default:
                ProvinceDialog provinceDialog = this.dialog;
                provinceDialog.dismiss();

                // The callback is read at click time, after dismiss, and skipped when null.
                SelectionCallback selectionCallback = provinceDialog.callback;
                if (selectionCallback != null) {
                    selectionCallback.onSelect();
                }
                return;
        }
    }
}
