/*
 * Routes the two taps of the job group list screen: action id 0 closes it, and any other id sets
 * the static Global.category to 3 and opens the shared list screen, which gets no intent extras.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroupJ;

public final class JobGroupClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final ActivityListJobGroupJ activity;

    public JobGroupClickListener2(ActivityListJobGroupJ activityListJobGroupJ, int i) {
        this.actionId = i;
        this.activity = activityListJobGroupJ;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Set before startActivity, since the intent carries no extra.
                Global.category = 3;
                this.activity.startActivity(new Intent(this.activity, ActivityListPublicJ.class));
                return;
        }
    }
}
