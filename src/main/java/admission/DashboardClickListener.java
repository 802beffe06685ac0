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
import net.fensalix.fensalix.user.ActivityProfile;

/**
 * The action picks the destination screen; actions 2 to 5 reset Global first and then set the
 * request code for the next screen.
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
                activity.startActivity(new Intent(activity, ActivityProfile.class));
                return;
            }
            case 2: {
                // Reset runs before the assignments so these values are not undone before the
                // activity starts.
                Global.reset();
                // Delete-by-date and record-admission share request code 10; search uses 17.
                Global.requestCode = 10;
                Global.editMode = false;
                activity.startActivity(new Intent(activity, ActivityDeleteAdmByDate.class));
                return;
            }
            case 3: {
                Global.reset();
                Global.requestCode = 10;
                Global.editMode = false;
                activity.startActivity(new Intent(activity, ActivityRecordAdmission.class));
                return;
            }
            case 4: {
                Global.reset();
                Global.requestCode = 17;
                Global.editMode = false;
                activity.startActivity(new Intent(activity, ActivitySearchManageAdm.class));
                return;
            }
            case 5: {
                Global.reset();
                Global.requestCode = 25;
                final int userType = Global.userType;
                // Only user types 2 and 3 get a follow-up. Type 2 gets an input dialog prefilled
                // with the account code as both value and default. Type 3 opens search; other
                // types stop after the reset.
                if (userType == 2) {
                    final String code = Global.account.code;
                    final DialogInfo dialogInfo = activity.dialogInfo;
                    dialogInfo.value = code;
                    dialogInfo.defaultValue = code;
                    dialogInfo.title = activity.getString(2131755113);
                    dialogInfo.inputType = 0;
                    activity.showInputDialog();
                } else if (userType == 3) {
                    Global.reset();
                    Global.editMode = false;
                    activity.startActivity(new Intent(activity, ActivitySearchManageAdm.class));
                }
                return;
            }
            default: {
                // No reset here; the selection id is cleared to -1 before opening the list.
                Global.selection.id = -1;
                Global.requestCode = 3;
                Global.listType = 11;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            }
        }
    }
}
