/*
 * Handles the buttons of the visit fee edit screen by action code: 0 closes it, 1 opens the shared
 * list screen for category 7, and any other code copies the three inputs into the activity's
 * visitFee object. It then checks the required values and, if all pass, starts a ServerTask.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ServerTask;
import app.text2.ApiDateUtils;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditVisitFee;

public final class VisitFeeClickListener implements View.OnClickListener {

    public final int action;

    public final ActivityRecordEditVisitFee activity;

    public VisitFeeClickListener(ActivityRecordEditVisitFee activityRecordEditVisitFee, int i) {
        this.action = i;
        this.activity = activityRecordEditVisitFee;
    }

    @Override
    public final void onClick(View view) {
        ActivityRecordEditVisitFee activityRecordEditVisitFee = this.activity;
        switch (this.action) {
            case 0:
                activityRecordEditVisitFee.finish();
                return;
            case 1:
                Global.category = 7;
                activityRecordEditVisitFee.startActivity(new Intent(activityRecordEditVisitFee, (Class<?>) ActivityListPublicJ.class));
                return;
            default:
                InputMethodManager inputMethodManager = (InputMethodManager) activityRecordEditVisitFee.getSystemService("input_method");
                // Starts true and is only ever cleared. All three checks run before it is read, so
                // every missing value is tinted in a single tap; the description is stored but
                // never checked.
                boolean valid = true;
                if (activityRecordEditVisitFee.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activityRecordEditVisitFee.getCurrentFocus().getWindowToken(), 2);
                }
                activityRecordEditVisitFee.visitFee.title = DigitsFormatter.textOf(activityRecordEditVisitFee.amountInput);
                activityRecordEditVisitFee.visitFee.description = DigitsFormatter.textOf(activityRecordEditVisitFee.noteInput);
                // On SDK 21 and up, the fee keeps only its digits after trimming. On older
                // versions, the field's text is taken through DigitsFormatter.textOf instead.
                if (Global.sdkVersion >= 21) {
                    activityRecordEditVisitFee.visitFee.fee = ApiDateUtils.keepDigitsOnly(activityRecordEditVisitFee.feeInput.getText().toString().trim());
                } else {
                    activityRecordEditVisitFee.visitFee.fee = DigitsFormatter.textOf(activityRecordEditVisitFee.feeInput);
                }
                // Either a zero section id or a null selected item tints the title hint. This
                // check tests for exactly 0, where the secretary screen tests for below 1.
                if (Global.selectedSectionId == 0 || Global.selectedItem == null) {
                    activityRecordEditVisitFee.titleText.setHintTextColor(activityRecordEditVisitFee.getColor(2131100235));
                    valid = false;
                }
                if (activityRecordEditVisitFee.visitFee.title.isEmpty()) {
                    activityRecordEditVisitFee.amountInput.setHintTextColor(activityRecordEditVisitFee.getColor(2131100235));
                    valid = false;
                }
                if (activityRecordEditVisitFee.visitFee.fee.isEmpty()) {
                    activityRecordEditVisitFee.feeInput.setHintTextColor(activityRecordEditVisitFee.getColor(2131100235));
                    valid = false;
                }
                if (valid) {
                    new ServerTask(activityRecordEditVisitFee).execute(new Void[0]);
                    return;
                }
                return;
        }
    }
}
