/*
 * Handles the two taps of the permit list screen: action id 0 closes it, and any other id opens
 * the permit edit screen with no extras, unlike the section and service center lists, which pass a
 * "New" extra.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.setting_service_provider.ActivityListPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditPermit;

public final class PermitListClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListPermit activity;

    public PermitListClickListener(ActivityListPermit activityListPermit, int i) {
        this.actionId = i;
        this.activity = activityListPermit;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, ActivityRecordEditPermit.class));
                return;
        }
    }
}
