/*
 * Handles the two taps of the service center list screen: action id 0 closes it, and any other id
 * opens the service center edit screen with the extra "New" set to "New".
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditServiceCenter;

public final class ServiceCenterClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListServiceCenter activity;

    public ServiceCenterClickListener(ActivityListServiceCenter activityListServiceCenter, int i) {
        this.actionId = i;
        this.activity = activityListServiceCenter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            default:
                // The edit screen for an existing center instead gets an "Edit" string array,
                // built by ServiceCenterEditClickListener.
                Intent putExtra = new Intent(this.activity, ActivityRecordEditServiceCenter.class).putExtra("New", "New");
                this.activity.startActivity(putExtra);
                return;
        }
    }
}
