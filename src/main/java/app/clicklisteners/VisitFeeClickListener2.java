/*
 * Handles the taps of the visit fee list screen by action id: 0 closes it, 1 opens the visit fee
 * edit screen, and any other id opens the shared list screen with Global.category 7.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditVisitFee;

public final class VisitFeeClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final ActivityListVisitFee activity;

    public VisitFeeClickListener2(ActivityListVisitFee activityListVisitFee, int i) {
        this.actionId = i;
        this.activity = activityListVisitFee;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Unlike the section list, this intent gets no "New" extra.
                this.activity.startActivity(new Intent(this.activity, ActivityRecordEditVisitFee.class));
                return;
            default:
                // Set before startActivity, because the intent carries no extra.
                Global.category = 7;
                this.activity.startActivity(new Intent(this.activity, ActivityListPublicJ.class));
                return;
        }
    }
}
