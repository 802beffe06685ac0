/*
 * Handles taps on the screen for booking another person: mode 0 closes it, and any other mode
 * validates the four form fields and, when they pass, packs them into Global.selectedItem and
 * closes the screen. Empty fields get a warning hint colour, invalid national code or mobile
 * number opens an alert that lists the problems, and the screen stays open in both cases.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;

import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivitySelectAdmOther;
import app.settings.CancelClickListener;
import app.settings.FormData;
import app.settings.StatusInfo;
import app.util.AppUtils;

/**
 * Click listener for {@link ActivitySelectAdmOther}.
 */
public final class SelectAdmOtherClickListener implements View.OnClickListener {

    public final ActivitySelectAdmOther activity;
    public final int mode;

    public SelectAdmOtherClickListener(ActivitySelectAdmOther activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Global.cacheVersion = 5;
                activity.finish();
                return;
            default:
                // Each input is normalized before being stored in formData, so the checks below
                // see the same text that is saved.
                String lastName = DigitsFormatter.normalizeDigits(activity.lastNameInput);
                FormData formData = activity.formData;
                formData.lastName = lastName;
                formData.nationalId = DigitsFormatter.normalizeDigits(activity.nationalIdInput);
                formData.firstName = DigitsFormatter.normalizeDigits(activity.firstNameInput);
                formData.mobile = DigitsFormatter.normalizeDigits(activity.mobileInput);
                // Every field is checked even after one fails, so all empty fields are coloured in
                // a single tap.
                boolean filled = true;
                if (formData.lastName.isEmpty()) {
                    activity.lastNameInput.setHintTextColor(activity.getColor(2131100235));
                    filled = false;
                }
                if (formData.nationalId.isEmpty()) {
                    activity.nationalIdInput.setHintTextColor(activity.getColor(2131100235));
                    filled = false;
                }
                if (formData.firstName.isEmpty()) {
                    activity.firstNameInput.setHintTextColor(activity.getColor(2131100235));
                    filled = false;
                }
                if (formData.mobile.isEmpty()) {
                    activity.mobileInput.setHintTextColor(activity.getColor(2131100235));
                    filled = false;
                }
                if (filled) {
                    // Error texts are added in order, so with both values invalid the alert shows
                    // the national code message and then the mobile message.
                    String str = "";
                    boolean z = true;
                    if (!AppUtils.isValidNationalCode(formData.nationalId)) {
                        str = activity.getString(2131755274) + activity.getString(2131755302);
                        z = false;
                    }
                    if (!AppUtils.isValidMobileNumber(formData.mobile)) {
                        str = str + activity.getString(2131755278);
                        z = false;
                    }
                    if (!z) {
                        // The alert only reports errors; its button uses CancelClickListener and
                        // the form stays open for correction.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(str).setTitle(Global.appContext.getString(2131755326)).setPositiveButton(Global.appContext.getString(2131755209), new CancelClickListener());
                        builder.show();
                    }
                    if (z) {
                        StatusInfo statusInfo = Global.selectedItem;
                        statusInfo.code = 1;
                        // Fields are joined in the fixed order last name, national id, first name,
                        // mobile with "@%#@%#" between them, so "L", "N", "F", "M" become
                        // "L@%#@%#N@%#@%#F@%#@%#M".
                        statusInfo.message = formData.lastName + "@%#@%#" + formData.nationalId + "@%#@%#" + formData.firstName + "@%#@%#" + formData.mobile;
                        activity.finish();
                    }
                }
                return;
        }
    }
}
