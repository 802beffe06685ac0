/*
 * Handles the buttons of the secretary inquiry screen, chosen by an action code: 0 closes the
 * screen, 1 opens the shared list screen for category 6, and any other code validates the form
 * and, if it passes, starts an ApiTask with request code 14. Validation reads the two text inputs
 * into the activity's saved fields, tints the hint of every empty field, then checks formats and
 * reports all failures in one alert dialog. The form values are written into the activity's fields
 * before the task is created.
 */
package app.clicklisteners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ApiTask;
import app.settings.CancelClickListener;
import app.ui.listeners.DigitsFormatter;
import app.util.AppUtils;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp;

public final class SecretaryInquiryClickListener implements View.OnClickListener {

    public final int action;

    public final ActivityRecordSecretaryInquirySp activity;

    public SecretaryInquiryClickListener(ActivityRecordSecretaryInquirySp activityRecordSecretaryInquirySp, int i) {
        this.action = i;
        this.activity = activityRecordSecretaryInquirySp;
    }

    @Override
    public final void onClick(View view) {
        boolean accepted;
        String fullMessage;
        ActivityRecordSecretaryInquirySp activityRecordSecretaryInquirySp = this.activity;
        switch (this.action) {
            case 0:
                activityRecordSecretaryInquirySp.finish();
                return;
            case 1:
                // The shared category is set before startActivity is called, so it already holds 6
                // when the list screen is launched.
                Global.category = 6;
                activityRecordSecretaryInquirySp.startActivity(new Intent(activityRecordSecretaryInquirySp, (Class<?>) ActivityListPublicJ.class));
                return;
            default:
                // Hides the soft keyboard first; flag 2 is HIDE_NOT_ALWAYS. The null checks skip
                // this when nothing has focus or no manager is returned.
                InputMethodManager inputMethodManager = (InputMethodManager) activityRecordSecretaryInquirySp.getSystemService("input_method");
                if (activityRecordSecretaryInquirySp.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activityRecordSecretaryInquirySp.getCurrentFocus().getWindowToken(), 2);
                }
                // Each empty check below runs regardless of the earlier ones, so all missing
                // fields are tinted at once rather than one per tap.
                boolean valid = true;
                activityRecordSecretaryInquirySp.savedSecretary = DigitsFormatter.textOf(activityRecordSecretaryInquirySp.phoneInput);
                activityRecordSecretaryInquirySp.savedDate = DigitsFormatter.textOf(activityRecordSecretaryInquirySp.nameInput);
                // A section id below 1, including 0 or a negative value, counts as no section
                // chosen. That error is shown on resultText's hint, since it has no input of its
                // own.
                if (Global.selectedSectionId < 1) {
                    activityRecordSecretaryInquirySp.resultText.setHintTextColor(activityRecordSecretaryInquirySp.getColor(2131100235));
                    valid = false;
                }
                if (activityRecordSecretaryInquirySp.savedSecretary.isEmpty()) {
                    activityRecordSecretaryInquirySp.phoneInput.setHintTextColor(activityRecordSecretaryInquirySp.getColor(2131100235));
                    valid = false;
                }
                if (activityRecordSecretaryInquirySp.savedDate.isEmpty()) {
                    activityRecordSecretaryInquirySp.nameInput.setHintTextColor(activityRecordSecretaryInquirySp.getColor(2131100235));
                    valid = false;
                }
                if (valid) {
                    // Format checks run only after every field is non-empty. Error texts
                    // accumulate, so a bad national code and a bad mobile appear together in one dialog,
                    // each as a label followed by the same shared string.
                    boolean phoneValid = AppUtils.isValidNationalCode(activityRecordSecretaryInquirySp.savedSecretary);
                    // Starts empty so that, when only the mobile check fails, the dialog text
                    // holds just that one message.
                    String message = "";
                    if (!phoneValid) {
                        message = "" + activityRecordSecretaryInquirySp.getString(2131755274) + activityRecordSecretaryInquirySp.getString(2131755302);
                        accepted = false;
                    } else {
                        accepted = true;
                    }
                    activityRecordSecretaryInquirySp.state.getClass();
                    String date = activityRecordSecretaryInquirySp.savedDate;
                    if (AppUtils.isValidMobileNumber(date)) {
                        fullMessage = message;
                    } else {
                        fullMessage = message + activityRecordSecretaryInquirySp.getString(2131755278) + activityRecordSecretaryInquirySp.getString(2131755302);
                        accepted = false;
                    }
                    // The dialog and the task exclude each other: a failed format check shows the
                    // dialog and sends nothing, and a pass starts the task with no dialog.
                    if (!accepted) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityRecordSecretaryInquirySp);
                        builder.setMessage(fullMessage);
                        builder.setTitle(Global.appContext.getString(2131755326));
                        builder.setPositiveButton(Global.appContext.getString(2131755209), new CancelClickListener());
                        builder.show();
                    }
                    if (accepted) {
                        new ApiTask(activityRecordSecretaryInquirySp, 14).execute(new Void[0]);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
