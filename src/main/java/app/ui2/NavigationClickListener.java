package app.ui2;

import android.view.View;

import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;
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
    // Each action only reads a static field of its screen; no further work is done
    private final void dispatchClick(View view) {
        // Codes other than 0, 1 and 2 do nothing.
        switch (action) {
            case 0:
                int defaultOption = ActivityProfileSecretary.defaultOption;
                return;

            case 1:
                defaultOption = SecretaryListActivity.defaultMode;
                return;

            case 2:
                defaultOption = ServiceProviderListActivity.defaultMode;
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
