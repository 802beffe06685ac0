/*
 * Handles clicks on the admission-recording screen, and kind picks what the click does. Kinds 0 to
 * 4 clear Global.selectedItem.code and open a selection, date or time dialog. Before the date and
 * time dialogs they set a flag on the activity that the result handler reads to learn which field
 * the pick fills. Kinds 5 to 11 hide the no-weekday error. Any other kind checks the form, fills
 * the activity's AdmissionData and works out the minutes each admission would get. It then records
 * at once, asks for confirmation, or shows an error message.
 */
package admissions.listeners;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import admission.AdmissionData;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.background.tasks.TypedTextItem;
import app.register.ProvinceDialog;
import types.ListType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.general.Global;

public final class AdmissionClickListener2 implements View.OnClickListener {
   /**
    * Chooses the branch and is fixed at construction; 0 to 11 have their own cases, and any other
    * value runs the submit path.
    */
   public final int kind;
   /**
    * Screen whose views, flags and AdmissionData every branch reads or writes.
    */
   public final RecordAdmissionActivity activity;

   public AdmissionClickListener2(RecordAdmissionActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      boolean proceed = false;
      RecordAdmissionActivity activity = this.activity;
      View errorView;
      switch(this.kind) {
      case 0: {
         int state = RecordAdmissionActivity.defaultState;
         // Resetting to -1 marks that nothing has been picked yet; the result handlers shown
         // ignore a code of -1, so a stale code from an earlier dialog is not taken as a new pick.
         Global.selectedItem.code = -1;
         ProvinceDialog provinceDialog = new ProvinceDialog(activity, ListType.ServiceProvider, activity.dateTimeFormatter);
         provinceDialog.show();
         return;
      }
      case 1: {
         // ListSelectionListener kind 0 reads this flag: true stores the picked date as startDate
         // and shows it in its first view.
         activity.startTimeSelected = true;
         Global.selectedItem.code = -1;
         ConfirmDialog dateDialog = new ConfirmDialog(activity, activity.startTimeHandler);
         dateDialog.show();
         return;
      }
      case 2: {
         // False sends the next picked date to endDate and the second view instead.
         activity.startTimeSelected = false;
         Global.selectedItem.code = -1;
         ConfirmDialog dateDialog = new ConfirmDialog(activity, activity.startTimeHandler);
         dateDialog.show();
         return;
      }
      case 3: {
         // TimeSelectionListener kind 0 reads this flag: true stores the picked time as startTime,
         // and false (kind 4) stores it as endTime.
         activity.endTimeSelected = true;
         Global.selectedItem.code = -1;
         TimePickerDialog timeDialog = new TimePickerDialog(activity, activity.startTimeDialog);
         timeDialog.show();
         return;
      }
      case 4: {
         activity.endTimeSelected = false;
         Global.selectedItem.code = -1;
         TimePickerDialog timeDialog = new TimePickerDialog(activity, activity.startTimeDialog);
         timeDialog.show();
         return;
      }
      case 5:
         // Kinds 5 to 11 all hide the view that the submit branch shows when no weekday is chosen
         // (8 is View.GONE), so any of these clicks clears that error.
         errorView = activity.txtNowDate;
         // Throws if the view was never assigned; the same guard comes before every view read in
         // this method.
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
         }

         errorView.setVisibility(8);
         return;
      case 6:
         errorView = activity.txtNowDate;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
         }

         errorView.setVisibility(8);
         return;
      case 7:
         errorView = activity.txtNowDate;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
         }

         errorView.setVisibility(8);
         return;
      case 8:
         errorView = activity.txtNowDate;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
         }

         errorView.setVisibility(8);
         return;
      case 9:
         errorView = activity.txtNowDate;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
         }

         errorView.setVisibility(8);
         return;
      case 10:
         errorView = activity.txtNowDate;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
         }

         errorView.setVisibility(8);
         return;
      case 11:
         errorView = activity.txtNowDate;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
         }

         errorView.setVisibility(8);
         return;
      default: {
         int state = RecordAdmissionActivity.defaultState;
         // Hides the soft keyboard first, and only when some view has focus, so getWindowToken is
         // never called on a null focus.
         InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
         if (activity.getCurrentFocus() != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
         }

         boolean isOK = true;
         // A section id of 0 means none is chosen. This check and the ones below all run, so every
         // error shows at once, and each one only clears isOK.
         if (Global.selectedSectionId == 0) {
            errorView = activity.txtDate;
            if (errorView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("txtErrorScSeSp");
            }

            errorView.setVisibility(0);
            isOK = false;
         }

         EditText edtNumberAdm = activity.edtNumberAdm;
         if (edtNumberAdm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtNumberAdm");
         }

         // Trimmed first, so text of only spaces counts as empty and shows the number error.
         String numStr = StringsKt.trim((CharSequence) edtNumberAdm.getText().toString()).toString();
         AdmissionData admissionData = activity.admissionData;
         if (numStr.length() == 0) {
            errorView = activity.txtStartDate;
            if (errorView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("txtErrorNumberAdm");
            }

            errorView.setVisibility(0);
            isOK = false;
         } else {
            try {
               admissionData.admNo = Integer.parseInt(numStr);
            } catch (NumberFormatException e) {
               // Non-numeric or out-of-int-range text becomes 0 with no error here; it later gives
               // an interval of 0 and the error message dialog.
               admissionData.admNo = 0;
            }
         }

         errorView = activity.txtEndDate;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
         }

         // Errors that the date and time listeners have left visible still block saving; a
         // visibility of 0 is View.VISIBLE.
         if (errorView.getVisibility() == 0) {
            isOK = false;
         }

         errorView = activity.txtNowTime;
         if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndTime");
         }

         if (errorView.getVisibility() == 0) {
            isOK = false;
         }

         if (isOK) {
            CompoundButton checkBox = activity.cbEveryday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbOfficialHolidays");
            }

            admissionData.nationalHolidays = checkBox.isChecked();
            checkBox = activity.cbEveryday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbOfficialHolidays");
            }

            admissionData.hijriHolidays = checkBox.isChecked();
            // index 0 is Sunday, 6 is Saturday
            boolean[] weekdays = new boolean[]{false, false, false, false, false, false, false};
            checkBox = activity.cbSunday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbSunday");
            }

            if (checkBox.isChecked()) {
               weekdays[0] = true;
            } else {
               checkBox = activity.cbSunday;
               if (checkBox == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cbSunday");
               }

               if (!checkBox.isChecked()) {
                  weekdays[0] = false;
               }
            }

            checkBox = activity.cbMonday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbMonday");
            }

            if (checkBox.isChecked()) {
               weekdays[1] = true;
            } else {
               checkBox = activity.cbMonday;
               if (checkBox == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cbMonday");
               }

               if (!checkBox.isChecked()) {
                  weekdays[1] = false;
               }
            }

            checkBox = activity.cbTuesday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbTuesday");
            }

            if (checkBox.isChecked()) {
               weekdays[2] = true;
            } else {
               checkBox = activity.cbTuesday;
               if (checkBox == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cbTuesday");
               }

               if (!checkBox.isChecked()) {
                  weekdays[2] = false;
               }
            }

            checkBox = activity.cbWednesday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbWednesday");
            }

            if (checkBox.isChecked()) {
               weekdays[3] = true;
            } else {
               checkBox = activity.cbWednesday;
               if (checkBox == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cbWednesday");
               }

               if (!checkBox.isChecked()) {
                  weekdays[3] = false;
               }
            }

            checkBox = activity.cbThursday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbThursday");
            }

            if (checkBox.isChecked()) {
               weekdays[4] = true;
            } else {
               checkBox = activity.cbThursday;
               if (checkBox == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cbThursday");
               }

               if (!checkBox.isChecked()) {
                  weekdays[4] = false;
               }
            }

            checkBox = activity.cbFriday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbFriday");
            }

            if (checkBox.isChecked()) {
               weekdays[5] = true;
            } else {
               checkBox = activity.cbFriday;
               if (checkBox == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cbFriday");
               }

               if (!checkBox.isChecked()) {
                  weekdays[5] = false;
               }
            }

            checkBox = activity.cbSaturday;
            if (checkBox == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cbSaturday");
            }

            if (checkBox.isChecked()) {
               weekdays[6] = true;
            } else {
               checkBox = activity.cbSaturday;
               if (checkBox == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cbSaturday");
               }

               if (!checkBox.isChecked()) {
                  weekdays[6] = false;
               }
            }

            ArrayList workDays = admissionData.workDays;
            // Rebuilt from scratch so days from an earlier submit do not linger; for example
            // Sunday and Tuesday checked gives [0, 2].
            workDays.clear();

            for(int day = 0; day < 7; ++day) {
               if (weekdays[day]) {
                  workDays.add(Integer.valueOf(day));
               }
            }

            boolean hasWorkDays = true;
            // With no day checked the weekday error shows and the method stops before any time
            // arithmetic.
            if (workDays.size() == 0) {
               errorView = activity.txtNowDate;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorDaysOfWeek");
               }

               errorView.setVisibility(0);
               hasWorkDays = false;
            }

            if (hasWorkDays) {
               // Both times must hold at least two colon-separated integers, such as "08:30";
               // otherwise get or parseInt throws.
               List startTime = StringsKt.split(admissionData.startTime, new String[]{":"}, false, 0);
               List endTime = StringsKt.split(admissionData.endTime, new String[]{":"}, false, 0);
               // minutes available per admission between start and end time
               int endHourMinutes = Integer.parseInt((String)endTime.get(0)) * 60;
               int endMinutes = Integer.parseInt((String)endTime.get(1)) + endHourMinutes;
               int startHourMinutes = Integer.parseInt((String)startTime.get(0)) * 60;
               // Integer division of the span by the admission count, with a count of 0 guarded to
               // 0. For example 08:00 to 12:00 is 240 minutes: 20 admissions give 12 and proceed,
               // 30 give 8 and ask, 300 give 0 and show the error. An end before the start, or a
               // negative count, gives a negative value, which also falls below 1.
               int interval = admissionData.admNo == 0 ? 0 : (endMinutes - (Integer.parseInt((String)startTime.get(1)) + startHourMinutes)) / admissionData.admNo;
               if (interval >= 10) {
                  proceed = true;
               } else if (interval < 1) {
                  String msg = activity.getString(2131755902);
                  TypedTextItem messageDialog = new TypedTextItem(activity, 0, msg, 2);
                  messageDialog.show();
               } else {
                  // Marks the pending question so that TimeSelectionListener's default branch, on
                  // a code-1 answer, sets weekdayPicker to Count and records.
                  activity.timeRangePicker = ConfirmMode.TimeInterval;
                  // The question is two string resources placed around the interval in minutes.
                  String question = String.format("%s %s %s", Arrays.copyOf(new Object[]{activity.getString(2131755900), Integer.valueOf(interval), activity.getString(2131755901)}, 3));
                  QuestionDialog questionDialog = new QuestionDialog(activity, question, activity.endTimeDialog);
                  questionDialog.show();
               }

               if (proceed) {
                  // Same action the confirmation path sets when a short interval is accepted, set
                  // before recordAdmission runs.
                  activity.weekdayPicker = AdmissionAction.Count;
                  activity.recordAdmission();
               }
            }
         }

         return;
      }
      }
   }
}
