/*
 * Cancels the dialog when its button is clicked. Both the index 0 branch and the default branch
 * only cancel, after reading a value they do not use.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import net.fensalix.fensalix.register_login.RegisterUserActivity;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditServiceCenter;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int index;

    public DialogDismissListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            default:
                int flag = ActivityRecordEditServiceCenter.NONE;

                dialogInterface.cancel();
                break;
            case 0:
                RegisterUserActivity registerUserActivity = RegisterUserActivity.instance;

                dialogInterface.cancel();
                break;
        }
    }
}
