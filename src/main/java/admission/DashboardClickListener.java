package admission;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDeleteAdmByDate;
import net.fensalix.fensalix.service_provider.ActivityRecordAdmission;
import net.fensalix.fensalix.service_provider.ActivitySearchManageAdm;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityProfileSecretary;

/**
 * The action picks the destination screen; actions 2 to 5 reset Global first and then set the
 * cacheVersion the next screen reads.
 */
public final class DashboardClickListener implements View.OnClickListener
{
    public final ActivityDashboardSecretary activity;
    public final int action;
    
    public DashboardClickListener(final ActivityDashboardSecretary activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final ActivityDashboardSecretary activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.startActivity(new Intent(activity, ActivityGetAdmission.class));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, ActivityProfileSecretary.class));
                return;
            }
            case 2: {
                // Reset runs before the assignments so these values are not undone before the
                // activity starts.
                Global.resetSelection();
                // Delete-by-date and record-admission share cacheVersion 10; search uses 17.
                Global.cacheVersion = 10;
                Global.debugMode = false;
                activity.startActivity(new Intent(activity, ActivityDeleteAdmByDate.class));
                return;
            }
            case 3: {
                Global.resetSelection();
                Global.cacheVersion = 10;
                Global.debugMode = false;
                activity.startActivity(new Intent(activity, ActivityRecordAdmission.class));
                return;
            }
            case 4: {
                Global.resetSelection();
                Global.cacheVersion = 17;
                Global.debugMode = false;
                activity.startActivity(new Intent(activity, ActivitySearchManageAdm.class));
                return;
            }
            case 5: {
                Global.resetSelection();
                Global.cacheVersion = 25;
                final int userType = Global.selectionStep;
                // Only selection steps 2 and 3 get a follow-up. Step 2 lists the admissions of the
                // server date (both ends of the range) with no status filter. Step 3 opens search;
                // other steps stop after the reset.
                if (userType == 2) {
                    final String code = Global.sessionState.title;
                    final TranslationAnimator dialogInfo = activity.state;
                    dialogInfo.view = code;
                    dialogInfo.listener = code;
                    dialogInfo.target = activity.getString(2131755113);
                    dialogInfo.startValue = 0;
                    activity.refresh();
                } else if (userType == 3) {
                    Global.resetSelection();
                    Global.debugMode = false;
                    activity.startActivity(new Intent(activity, ActivitySearchManageAdm.class));
                }
                return;
            }
            default: {
                // No reset here; the selection code is cleared to -1 before opening the list.
                Global.selectedItem.code = -1;
                Global.cacheVersion = 3;
                Global.category = 11;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            }
        }
    }
}
