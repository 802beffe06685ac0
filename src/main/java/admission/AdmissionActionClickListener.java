/*
 * Turns a tap on one admission row's action into a background request. It records the row's
 * position and a request code on the activity that owns the adapter, then starts an
 * AdmissionRequestTask, which reads both fields back from that activity.
 */
package admission;

import android.view.View;

import app.background.tasks.MultiTypeAdapter;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;

public final class AdmissionActionClickListener implements View.OnClickListener {
    public final int action;
    public final MultiTypeAdapter owner;
    public final int position;

    public AdmissionActionClickListener(MultiTypeAdapter adapter, int position, int action) {
        this.action = action;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 sets request code 14, action 1 sets 2, and any other value sets 41. The
        // adapter's owner must be an ActivityManageAdmission, or the cast throws.
        switch (this.action) {
            case 0: {
                ActivityManageAdmission activity = (ActivityManageAdmission) owner.owner;
                activity.pendingCount = this.position;
                activity.requestCode = 14;
                new AdmissionRequestTask(activity).execute(new Void[0]);
                return;
            }
            case 1: {
                ActivityManageAdmission activity = (ActivityManageAdmission) owner.owner;
                activity.pendingCount = this.position;
                activity.requestCode = 2;
                new AdmissionRequestTask(activity).execute(new Void[0]);
                return;
            }
            default: {
                ActivityManageAdmission activity = (ActivityManageAdmission) owner.owner;
                activity.pendingCount = this.position;
                activity.requestCode = 41;
                new AdmissionRequestTask(activity).execute(new Void[0]);
                return;
            }
        }
    }
}
