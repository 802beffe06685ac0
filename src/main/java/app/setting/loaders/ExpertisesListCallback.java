/*
 * Turns dialog results on the expertise list screen into a request. Mode 0 is a delete
 * confirmation that runs only when the selected code is 1. Any other mode is a selection that runs
 * when the code is not -1; it stores the code in totalCount and switches to Record. Either path
 * sets listMode before calling loadExpertises, and ExpertisesCoroutine switches on that field.
 */
package app.setting.loaders;

import callbacks.ConfirmCallback;
import app.dialogs.ActionCallback;
import app.dialogs.SelectionCallback;

import net.fensalix.fensalix.doctor.setting.lists.ExpertisesListActivity;
import net.fensalix.fensalix.general.Global;

public final class ExpertisesListCallback implements ConfirmCallback, SelectionCallback, ActionCallback {
    public final int mode;
    public final ExpertisesListActivity activity;

    public ExpertisesListCallback(ExpertisesListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult() {
        ExpertisesListActivity instance = this.activity;
        switch (this.mode) {
            case 0:
                int i3 = ExpertisesListActivity.DEFAULT_CODE;
                if (Global.selectedItem.code == 1) {
                    instance.listMode = ExpertisesRequestType.Delete;
                    instance.loadExpertises();
                }
                break;
            default:
                int i5 = ExpertisesListActivity.DEFAULT_CODE;
                if (Global.selectedItem.code != -1) {
                    // totalCount holds the picked id, which ExpertisesCoroutine places in the PUT
                    // path.
                    instance.totalCount = Global.selectedItem.code;
                    instance.listMode = ExpertisesRequestType.Record;
                    instance.loadExpertises();
                }
                break;
        }
    }
}
