/*
 * Handles the taps of the section edit screen by action id: 0 closes it, 1 opens the shared list
 * with Global.category 5, and any other id saves. Saving reads the name field into the activity.
 * It marks a missing center (only when pendingState is 30) and an empty name with red hints. It
 * starts ApiTask with id 12 only when both checks pass.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ApiTask;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditSection;

public final class SectionEditClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityRecordEditSection activity;

    public SectionEditClickListener(ActivityRecordEditSection activityRecordEditSection, int i) {
        this.actionId = i;
        this.activity = activityRecordEditSection;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                activity.finish();
                return;
            case 1:
                Global.category = 5;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            default:
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                // sectionName is stored on the activity before validation, so it holds the typed
                // text even when the save is rejected.
                activity.sectionName = DigitsFormatter.readText(activity.nameInput);
                boolean valid = true;
                // When pendingState is anything but 30 the center is not required, so a centerId
                // of 0 passes.
                if (activity.pendingState == 30 && activity.centerId < 1) {
                    activity.titleText.setHintTextColor(activity.getColor(2131100235));
                    valid = false;
                }
                if (activity.sectionName.isEmpty()) {
                    activity.nameInput.setHintTextColor(activity.getColor(2131100235));
                    valid = false;
                }
                if (valid) {
                    new ApiTask(activity, 12).execute(new Void[0]);
                }
                return;
        }
    }
}
