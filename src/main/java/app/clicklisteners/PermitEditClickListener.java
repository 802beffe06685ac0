/*
 * Handles the taps on the permit edit screen by action id. Ids 0 and 1 close the screen or open
 * the shared list with Global.category 8. Ids 2 and 3 open the same date picker with category 13
 * or 14, and id 4 opens a gallery chooser. Any other id copies the number and note into the
 * activity's permit, marks missing date, start, end and number fields with red hints, encodes the
 * permit image as Base64 JPEG, and starts the save request only if every step passed.
 */
package app.clicklisteners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;

import admission.ApiTask;
import app.settings.ErrorDialog;
import app.ui.listeners.DigitsFormatter;
import model.PermitItem;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditPermit;

public final class PermitEditClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityRecordEditPermit activity;

    public PermitEditClickListener(ActivityRecordEditPermit activityRecordEditPermit, int i) {
        this.actionId = i;
        this.activity = activityRecordEditPermit;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        switch (this.actionId) {
            case 0:
                activity.finish();
                return;
            case 1:
                Global.category = 8;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            case 2:
                Global.category = 13;
                // One picker serves both dates; the category set just before is the only value
                // that differs between the two calls.
                activity.openDateTimePicker();
                return;
            case 3:
                Global.category = 14;
                activity.openDateTimePicker();
                return;
            case 4:
                Intent type = new Intent().setType("image/*");
                Intent action = type.setAction("android.intent.action.GET_CONTENT");
                // Request code 1 returns to the activity's onActivityResult together with the
                // picked image.
                activity.startActivityForResult(Intent.createChooser(action, "Select Image From Gallery"), 1);
                return;
            default:
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                String str = DigitsFormatter.readText(activity.numberText);
                PermitItem permitItem = activity.permit;
                permitItem.number = str;
                permitItem.note = DigitsFormatter.readText(activity.noteText);
                // z starts from the date check and is only cleared afterwards, so each missing
                // field is marked in one tap.
                if (permitItem.dateId < 1) {
                    activity.dateText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                } else {
                    z = true;
                }
                // A start equal to this placeholder string, or an end a new start emptied, counts as
                // not picked.
                if (permitItem.startDate.equals(activity.getString(2131755783))) {
                    activity.startText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (permitItem.endDate.isEmpty()) {
                    activity.endText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (permitItem.number.isEmpty()) {
                    activity.numberText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                // This step runs even when earlier checks failed, so a missing image can add a
                // dialog on top of the red hints.
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Bitmap bitmap = permitItem.image;
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // Quality 100 is the highest JPEG quality; flag 0 is Base64.DEFAULT, whose
                    // output contains line breaks.
                    bitmap.compress(compressFormat, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    permitItem.imageData = Base64.encodeToString(byteArray, 0);
                } catch (Exception e) {
                    String message = !permitItem.imageName.equals("null") && !permitItem.imageName.equals("NoImage")
                            ? activity.getString(2131755345)
                            : activity.getString(2131755797);
                    activity.serviceInfo = new ErrorDialog(activity, activity.pendingTask, null, message, -102, 5, 19);
                    activity.serviceInfo.show();
                    z = false;
                }
                if (z) {
                    new ApiTask(activity, 11).execute(new Void[0]);
                    return;
                }
                return;
        }
    }
}
