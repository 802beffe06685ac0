/*
 * Handles the taps of the service provider list screen by action id: 0 closes it, 1 opens the
 * secretary and service provider inquiry screen, and any other id opens the shared list screen
 * with Global.category 6.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceProvider;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp;

public final class ServiceProviderClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListServiceProvider activity;

    public ServiceProviderClickListener(ActivityListServiceProvider activityListServiceProvider, int i) {
        this.actionId = i;
        this.activity = activityListServiceProvider;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // SecretaryClickListener opens the same inquiry screen with 19; here the static
                // Global.cacheVersion is set to 28 before the start.
                Global.cacheVersion = 28;
                this.activity.startActivity(new Intent(this.activity, ActivityRecordSecretaryInquirySp.class));
                return;
            default:
                Global.category = 6;
                this.activity.startActivity(new Intent(this.activity, ActivityListPublicJ.class));
                return;
        }
    }
}
