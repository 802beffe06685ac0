/*
 * Handles button clicks on the cancel-admissions-by-date screen, with the action chosen by the
 * kind given at construction. Kind 0 opens a provider list, kinds 2 and 3 open the date dialog,
 * and kind 4 and any higher kind open a time picker. Kind 1 checks the form and queues a
 * background task. Every dialog branch first resets Global.selectedItem.code to -1, and the
 * selection callbacks in this package treat -1 as no choice. The activity's startEnabled and
 * endEnabled flags are set here before a dialog opens, so the callback that runs afterwards knows
 * which field it fills.
 */
package admissions.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.background.tasks.ActionRunnable;
import types.ListType;
import app.register.ProvinceDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.general.Global;

public final class AdmissionClickListener implements View.OnClickListener {

    public final CancelAdmByDateActivity activity;
    public final int kind;

    public AdmissionClickListener(CancelAdmByDateActivity cancelAdmByDateActivity, int kind) {
        this.kind = kind;
        this.activity = cancelAdmByDateActivity;
    }

    @Override
    public final void onClick(View view) {
        TimePickerDialog timePickerDialog;
        final CancelAdmByDateActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int providerDefault = CancelAdmByDateActivity.DEFAULT_STATE;
                // Resetting the shared selection means a dialog closed without a pick leaves -1
                // behind, so no stale earlier choice is applied.
                Global.selectedItem.code = -1;
                new ProvinceDialog(activity, ListType.ServiceProvider, activity.timeSelector).show();
                return;
            case 1:
                int cancelDefault = CancelAdmByDateActivity.DEFAULT_STATE;
                // Every check runs before the decision. The section error is therefore shown even
                // when a date or time error also blocks the task.
                boolean isValid = true;
                // A selectedSectionId of 0 counts as nothing picked. ItemSelectionCallback sets it
                // from a chosen item's code.
                if (Global.selectedSectionId == 0) {
                    View errorScSeSp = activity.txtErrorScSeSp;
                    if (errorScSeSp == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached. Each later view read is guarded the same
                        // way.
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorScSeSp");
                        throw null;
                    }
                    errorScSeSp.setVisibility(0);
                    isValid = false;
                }
                View errorEndDate = activity.txtErrorEndDate;
                if (errorEndDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
                    throw null;
                }
                // A visible end-date error counts as a failed check. AdmissionDialogCallback shows
                // this label when ApiDateUtils.notAfter returns false for the start and end dates.
                if (errorEndDate.getVisibility() == 0) {
                    isValid = false;
                }
                View errorEndTime = activity.txtErrorEndTime;
                if (errorEndTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndTime");
                    throw null;
                }
                // The end-time error is only read here. The task is queued only when that label is
                // not visible (visibility 0) and no earlier check failed.
                if (errorEndTime.getVisibility() != 0 && isValid) {
                    // A new single-thread executor is made on each valid click. Calling shutdown
                    // right after execute lets the queued task finish and then frees the thread.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    // The handler is bound to the main looper and passed to the task, which gives
                    // it a way to post work back to the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    View progressBar = activity.progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(0);
                    View btnCancelAdmission = activity.btnCancelAdmission;
                    if (btnCancelAdmission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnCancelAdmission");
                        throw null;
                    }
                    // The progress bar is shown and the button disabled before the task is queued,
                    // so a second tap cannot queue another run from this button.
                    btnCancelAdmission.setEnabled(false);
                    executorService.execute(new ActionRunnable(activity, handler, 17));
                    executorService.shutdown();
                }
                return;
            case 2:
                // Setting startEnabled makes the date callback write the start date. Kind 3 clears
                // the flag so the same dialog writes the end date.
                activity.startEnabled = true;
                Global.selectedItem.code = -1;
                new ConfirmDialog(activity, activity.dateDialog).show();
                return;
            case 3:
                activity.startEnabled = false;
                Global.selectedItem.code = -1;
                new ConfirmDialog(activity, activity.dateDialog).show();
                return;
            case 4:
                // Kind 4 and all higher kinds differ only in endEnabled. Both pass startHandler to
                // the picker.
                activity.endEnabled = true;
                Global.selectedItem.code = -1;
                timePickerDialog = new TimePickerDialog(activity, activity.startHandler);
                break;
            default:
                activity.endEnabled = false;
                Global.selectedItem.code = -1;
                timePickerDialog = new TimePickerDialog(activity, activity.startHandler);
                break;
        }
        // Only the time-picker branches reach this line. Every other branch returns inside the
        // switch.
        timePickerDialog.show();
    }
}
