/*
 * Handles time picks and confirmation answers for the admission-recording screen, with kind
 * choosing the branch. Kind 0 stores a picked time as the start or end time, following the
 * activity's endTimeSelected flag. It then shows or hides the end-time error. Any other kind acts
 * on a code-1 answer: it maps the activity's pending ConfirmMode to an AdmissionAction and records
 * the admission.
 */
package admissions.listeners;

import kotlin.jvm.internal.Intrinsics;
import admission.AdmissionData;

import android.view.View;
import android.widget.TextView;

import app.dialogs.ActionCallback;
import app.dialogs.DialogListener;
import app.text2.ApiDateUtils;

import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.general.Global;

public final class TimeSelectionListener implements DialogListener, ActionCallback {
   public final int kind;
   public final RecordAdmissionActivity activity;

   public TimeSelectionListener(RecordAdmissionActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onValueSelected() {
      RecordAdmissionActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         int state = RecordAdmissionActivity.defaultState;
         // -1 means no time was picked, so the stored times and the error view stay as they were.
         if (Global.selectedItem.code != -1) {
            AdmissionData pAdm = activity.admissionData;
            String value;
            TextView timeView;
            // True, as set by click kind 3, sends the pick to startTime; false, from kind 4, sends
            // it to endTime.
            if (activity.endTimeSelected) {
               value = Global.selectedItem.message;
               Intrinsics.checkNotNullParameter(value, "<set-?>");
               pAdm.startTime = value;
               timeView = activity.txtStartTime;
               if (timeView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtStartTime");
               }

               timeView.setText(value);
            } else {
               value = Global.selectedItem.message;
               Intrinsics.checkNotNullParameter(value, "<set-?>");
               pAdm.endTime = value;
               timeView = activity.txtEndTime;
               if (timeView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtEndTime");
               }

               timeView.setText(value);
            }

            String startTime = pAdm.startTime;
            String endTime = pAdm.endTime;
            activity.dateTimeHelper.getClass();
            View errorView;
            // Shows the end-time error when the start time is after the end time; the submit
            // branch refuses to save while it is visible.
            if (!ApiDateUtils.timeNotAfter(startTime, endTime)) {
               errorView = activity.txtNowTime;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndTime");
               }

               errorView.setVisibility(0);
            } else {
               errorView = activity.txtNowTime;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndTime");
               }

               errorView.setVisibility(8);
            }
         }
         return;
      }
      default: {
         int state = RecordAdmissionActivity.defaultState;
         if (Global.selectedItem.code == 1) {
            // Set before the question was shown; a null mode means no question was prepared, and
            // it throws.
            ConfirmMode confirmMode = activity.timeRangePicker;
            if (confirmMode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("questionDialogEnum");
            }

            // Count maps to Record and TimeInterval maps to Count, the same action the submit
            // branch uses directly when the interval is 10 minutes or more.
            if (confirmMode == ConfirmMode.Count) {
               activity.weekdayPicker = AdmissionAction.Record;
            } else if (confirmMode == ConfirmMode.TimeInterval) {
               activity.weekdayPicker = AdmissionAction.Count;
            }

            // Records on any code-1 answer; other codes leave the admission unsaved.
            activity.recordAdmission();
         }
         return;
      }
      }
   }
}
