/*
 * Asks for confirmation on one permit row: the tap stores this row's pending type on the list
 * activity and shows an ErrorDialog, wired to that activity's dispatcher, whose message is the
 * organization name and permit code joined by a separator.
 */
package app.clicklisteners;

import android.view.View;

import admission.ActivityListAdapter;
import app.settings.ErrorDialog;
import model.PermitItem;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListPermit;

public final class PermitConfirmClickListener implements View.OnClickListener {
    public final int pendingType;
    public final PermitItem data;
    public final ActivityListAdapter listAdapter;

    public PermitConfirmClickListener(ActivityListAdapter listAdapter, int i, PermitItem permitItem) {
        this.pendingType = i;
        this.data = permitItem;
        this.listAdapter = listAdapter;
    }

    @Override
    public final void onClick(View view) {
        Global.debugMode = false;
        // The adapter's activity must be an ActivityListPermit, or the cast throws
        // ClassCastException.
        ActivityListPermit activityListPermit = (ActivityListPermit) listAdapter.activity;
        activityListPermit.pendingType = pendingType;
        activityListPermit.adapter = new ErrorDialog(activityListPermit, activityListPermit.dispatcher, activityListPermit.getString(2131755236), data.organizationName + activityListPermit.getString(2131755302) + data.permitCode, -2, 5, 19);
        activityListPermit.adapter.show();
    }
}
