package app.ui2;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp;
import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity;
import net.fensalix.fensalix.user.ActivityProfileSecretary;

/**
 * Holds only the action code and no activity or view, so one instance can serve clicks from any
 * screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;

    public NavigationClickListener(int action) {
        this.action = action;
    }
    // Action 0 only reads a static field of its screen; 1 and 2 open the add screen
    private final void dispatchClick(View view) {
        // Codes other than 0, 1 and 2 do nothing.
        switch (action) {
            case 0:
                int defaultOption = ActivityProfileSecretary.defaultOption;
                return;

            case 1:
                // Add a secretary: the Java inquiry screen, as its twin list's SecretaryClickListener opens it.
                defaultOption = SecretaryListActivity.defaultMode;
                Global.cacheVersion = 19;
                view.getContext().startActivity(new Intent(view.getContext(), ActivityRecordSecretaryInquirySp.class));
                return;

            case 2:
                // Add a service provider: the same inquiry screen with 24, which asks the server who
                // the national code and mobile belong to and shows the name before the code is sent
                // (the Java list's add, 28, sends the code at once).
                defaultOption = ServiceProviderListActivity.defaultMode;
                Global.cacheVersion = 24;
                view.getContext().startActivity(new Intent(view.getContext(), ActivityRecordSecretaryInquirySp.class));
                return;

            default:
                return;
        }
    }

    @Override
    public final void onClick(View v) {
        dispatchClick(v);
    }
}
