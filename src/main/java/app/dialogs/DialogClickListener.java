package app.dialogs;

import android.view.View;

import app.profile.ImagePickerDialog;
import app.profile.ProfileImageHandler;

import net.fensalix.fensalix.general.Global;

/**
 * Mode decides what goes into Global.selectedItem.code before dismissing: 0 leaves it alone, 1
 * writes 0, any other value writes 1.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ImagePickerDialog dialog;
    public final int mode;

    public DialogClickListener(ImagePickerDialog ImagePickerDialog, int paramInt) {
        this.mode = paramInt;
        this.dialog = ImagePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ImagePickerDialog imagePickerDialog = this.dialog;
                // Dismisses first, then tells the handler, if one is set.
                imagePickerDialog.dismiss();

                ProfileImageHandler profileImageHandler = imagePickerDialog.handler;
                if (profileImageHandler != null) {
                    profileImageHandler.onAction();
                }
                return;

            // Writes code 0 before the handler runs, so the handler reads the new value.
            case 1:
                Global.selectedItem.code = 0;
                ImagePickerDialog imagePickerDialog1 = this.dialog;
                imagePickerDialog1.dismiss();

                ProfileImageHandler profileImageHandler1 = imagePickerDialog1.handler;
                if (profileImageHandler1 != null) {
                    profileImageHandler1.onAction();
                }
                return;

            // Every mode other than 0 and 1 lands here and writes code 1.
            default:
                Global.selectedItem.code = 1;
                ImagePickerDialog imagePickerDialog2 = this.dialog;
                imagePickerDialog2.dismiss();

                ProfileImageHandler profileImageHandler2 = imagePickerDialog2.handler;
                if (profileImageHandler2 != null) {
                    profileImageHandler2.onAction();
                }
                return;
        }
    }
}
