package admission;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDeleteAdmByDate;

/**
 * Click handler whose actionId picks the action: 0 to 6 map to fixed actions, and any other id
 * validates the inputs and starts the delete task.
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
                activity.finish();
                break;
            case 1:
                // The mode is set before launching, so anything reading Global.listMode during the
                // launch sees the new value.
                Global.listMode = 7;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                break;
            case 2:
                Global.listMode = 13;
                activity.openPicker();
                break;
            case 3:
                Global.listMode = 14;
                activity.openPicker();
                break;
            case 4:
                Global.listMode = 16;
                activity.openPicker();
                break;
            case 5:
                Global.listMode = 17;
                activity.openPicker();
                break;
            case 6:
                // Global.currentItem must be non-null here, or this throws.
                Global.currentItem.id = -1;
                Global.listMode = 11;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                break;
            default:
                // Highlight every missing input; start the task only when all are set
                boolean booleanValue = true;
                // A zero id or a null object both count as no selection.
                if (Global.selectedId == 0 || Global.selectedObject == null) {
                    activity.selectionView.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                AdmissionDeleteParams admissionDeleteParams = activity.deleteParams;
                // firstChoice must hold a String; a null or non-String value throws instead of
                // being highlighted.
                if (((String) admissionDeleteParams.firstChoice).equals(activity.getString(2131755790))) {
                    activity.firstChoiceView.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                if (((String) admissionDeleteParams.secondChoice).equals(activity.getString(2131755791))) {
                    activity.secondChoiceView.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                // Any negative index counts as unset.
                if (admissionDeleteParams.choiceIndex < 0) {
                    activity.indexView.setHintTextColor(activity.getColor(2131100235));
                    booleanValue = false;
                }
                if (booleanValue) {
                    new ApiTask(activity, 0).execute(new Void[0]);
                    break;
                }
                break;
        }
    }
}
