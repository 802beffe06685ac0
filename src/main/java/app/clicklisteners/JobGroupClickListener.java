package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroup;

/**
 * Buttons of the job-group list. actionId 0 closes the screen; any other value writes category 3
 * and opens the shared public list to pick a group to add (the screen reloads on return).
 */
public final class JobGroupClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListJobGroup activity;

    public JobGroupClickListener(ActivityListJobGroup activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (actionId == 0) {
            activity.finish();
            return;
        }
        Global.category = 3;
        activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
    }
}
