/*
 * Handles the taps of the secretary list screen by action id: 0 closes it, 1 opens the secretary
 * and service provider inquiry screen, and any other id opens the shared list screen with
 * Global.category 6.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp;

public final class SecretaryClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListSecretary activity;

    public SecretaryClickListener(ActivityListSecretary activityListSecretary, int i) {
        this.actionId = i;
        this.activity = activityListSecretary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // The inquiry screen is shared with ServiceProviderClickListener, which sets 28
                // here instead of 19; the intent carries no extra.
                Global.cacheVersion = 19;
                this.activity.startActivity(new Intent(this.activity, ActivityRecordSecretaryInquirySp.class));
                return;
            default:
                Global.category = 6;
                this.activity.startActivity(new Intent(this.activity, ActivityListPublicJ.class));
                return;
        }
    }
}
