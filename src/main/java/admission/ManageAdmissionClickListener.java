/*
 * Handles the buttons on the admission-management screen. Each action either opens another screen
 * after resetting shared selection state in Global, reloads the current list, or closes the
 * activity. Global.cacheVersion, and for action 4 Global.category, are written before
 * startActivity, and their values differ for each target screen.
 */
package admission;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDeleteAdmByDate;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.service_provider.ActivityRecordAdmission;
import net.fensalix.fensalix.service_provider.ActivitySearchManageAdm;

public final class ManageAdmissionClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityManageAdmission activity;

    public ManageAdmissionClickListener(ActivityManageAdmission activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        ActivityManageAdmission activity = this.activity;
        switch (this.action) {
            case 0: {
                ActivityManageAdmission current = ActivityManageAdmission.current;
                Global.resetSelection();
                // Actions 0 to 2 share the same reset. They differ only in the cacheVersion value
                // (10, 10, 17) and in the screen started.
                Global.cacheVersion = 10;
                Global.debugMode = false;
                activity.startActivity(new Intent(activity, ActivityDeleteAdmByDate.class));
                return;
            }
            case 1: {
                ActivityManageAdmission current = ActivityManageAdmission.current;
                Global.resetSelection();
                Global.cacheVersion = 10;
                Global.debugMode = false;
                activity.startActivity(new Intent(activity, ActivityRecordAdmission.class));
                return;
            }
            case 2: {
                ActivityManageAdmission current = ActivityManageAdmission.current;
                Global.resetSelection();
                Global.cacheVersion = 17;
                Global.debugMode = false;
                activity.startActivity(new Intent(activity, ActivitySearchManageAdm.class));
                return;
            }
            case 3: {
                ActivityManageAdmission current = ActivityManageAdmission.current;
                Global.cacheVersion = 25;
                // selectionStep decides what action 3 does. A value of 2 narrows the current list
                // to one day, 3 opens the search screen, and any other value does nothing.
                int i = Global.selectionStep;
                if (i == 2) {
                    String str = Global.sessionState.title;
                    TranslationAnimator translationAnimator = activity.state;
                    // AdmissionRequestTask reads view and listener as the start and end dates, so
                    // setting both to the same title asks for that single day. A startValue of 0
                    // drops the status filter.
                    translationAnimator.view = str;
                    translationAnimator.listener = str;
                    translationAnimator.target = activity.getString(2131755113);
                    translationAnimator.startValue = 0;
                    activity.refresh();
                    return;
                }
                if (i == 3) {
                    Global.resetSelection();
                    Global.debugMode = false;
                    activity.startActivity(new Intent(activity, ActivitySearchManageAdm.class));
                    return;
                }
                return;
            }
            case 4: {
                ActivityManageAdmission current = ActivityManageAdmission.current;
                // A code of -1 clears the previous pick before the list screen opens.
                Global.selectedItem.code = -1;
                Global.cacheVersion = 3;
                Global.category = 11;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            }
            default: {
                ActivityManageAdmission current = ActivityManageAdmission.current;
                // Any action outside 0 to 4 closes the screen.
                activity.finish();
                return;
            }
        }
    }
}
