/*
 * Handles clicks on the date-based admission deletion screen, picking a branch by a fixed action
 * id. Some ids close the screen or open a list screen. Others store a mode number in the shared
 * Global.category and then open the activity's date/time picker. Any other id checks the inputs
 * held on the activity and its filter, and starts an ApiTask only if all of them are present.
 */
package admission;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDeleteAdmByDate;

/**
 * One instance is built per button, and actionId picks the branch in onClick; any value outside 0
 * through 6 is treated as the submit action.
 */
public final class ActivityDeleteAdmByDateClickListener implements View.OnClickListener {

    private final int actionId;
    private final ActivityDeleteAdmByDate activity;

    public ActivityDeleteAdmByDateClickListener(ActivityDeleteAdmByDate activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityDeleteAdmByDate activity = this.activity;
        switch (actionId) {
            case 0:
                // Closes the screen without touching any shared state.
                activity.finish();
                break;
            case 1:
                // The mode is set before launching, so anything reading Global.category during the
                // launch sees the new value.
                Global.category = 7;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                break;
            case 2:
                // Cases 2 to 5 call the same picker, and the value written to Global.category is
                // what differs between them.
                Global.category = 13;
                activity.openDateTimePicker();
                break;
            case 3:
                Global.category = 14;
                activity.openDateTimePicker();
                break;
            case 4:
                Global.category = 16;
                activity.openDateTimePicker();
                break;
            case 5:
                Global.category = 17;
                activity.openDateTimePicker();
                break;
            case 6:
                // The previous selection's code is overwritten with -1 before mode 11 is set and
                // the list opens.
                Global.selectedItem.code = -1;
                Global.category = 11;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                break;
            default:
                // Highlight every missing input; start the task only when all are set
                boolean booleanValue = true;
                // A zero section id or a null provider id both count as no selection.
                if (Global.selectedSectionId == 0 || Global.selectedProviderId == null) {
                    activity.sectionTxt.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                // The checks run in sequence without returning early, so a form missing three
                // inputs gets all three hints recoloured in one click.
                DateRangeFilter admissionDeleteParams = activity.filter;
                // endDate must be non-null; a null value throws instead of being highlighted.
                if (((String) admissionDeleteParams.endDate).isEmpty()) {
                    activity.endDateTxt.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                // Like endDate, endTime is cast to String, so it must be non-null.
                if (((String) admissionDeleteParams.endTime).isEmpty()) {
                    activity.endTimeTxt.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                // A negative index, for example -1, counts as no choice made.
                if (admissionDeleteParams.selectedIndex < 0) {
                    activity.selectionTxt.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                if (booleanValue) {
                    // The task runs only if booleanValue stayed true through all four checks.
                    new ApiTask(activity, 0).execute(new Void[0]);
                    break;
                }
                break;
        }
    }
}
