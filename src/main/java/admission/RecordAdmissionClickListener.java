/*
 * Handles the controls on the record-admission screen. Most actions write Global.category and then
 * open the date-time picker or the shared list screen, or hide the note view again. Action 4
 * validates the form into the activity's AdmissionData and checks that the chosen time span leaves
 * at least 10 minutes per admission. Only when every check passes does it set lastRequestCode 12
 * and start AdmissionCountTask. A failed check shows the note, marks the field's hint or opens an
 * ErrorDialog, and no request is made.
 */
package admission;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import app.settings.ErrorDialog;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityRecordAdmission;

public final class RecordAdmissionClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityRecordAdmission activity;

    public RecordAdmissionClickListener(ActivityRecordAdmission activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean proceed = true;
        ActivityRecordAdmission activityRecordAdmission = this.activity;
        switch (this.action) {
            case 0:
                int i = ActivityRecordAdmission.DEFAULT_VALUE;
                activityRecordAdmission.finish();
                return;
            case 1:
                int i2 = ActivityRecordAdmission.DEFAULT_VALUE;
                // The picker actions (1, 2, 13 and the default) differ only in the category value
                // written before openDateTimePicker.
                Global.category = 16;
                activityRecordAdmission.openDateTimePicker();
                return;
            case 2:
                int i3 = ActivityRecordAdmission.DEFAULT_VALUE;
                Global.category = 17;
                activityRecordAdmission.openDateTimePicker();
                return;
            case 3:
                int i4 = ActivityRecordAdmission.DEFAULT_VALUE;
                Global.category = 18;
                activityRecordAdmission.startActivity(new Intent(activityRecordAdmission, ActivityListPublicJ.class));
                return;
            case 4:
                int i5 = ActivityRecordAdmission.DEFAULT_VALUE;
                ActivityRecordAdmission activityRecordAdmission2 = this.activity;
                // The keyboard is hidden first when a view has focus. Flag 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS.
                InputMethodManager inputMethodManager = (InputMethodManager) activityRecordAdmission2.getSystemService("input_method");
                if (activityRecordAdmission2.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activityRecordAdmission2.getCurrentFocus().getWindowToken(), 2);
                }
                AdmissionData admissionData = activityRecordAdmission2.admissionData;
                admissionData.nationalHolidays = activityRecordAdmission2.firstCheckBox.isChecked();
                admissionData.hijriHolidays = activityRecordAdmission2.secondCheckBox.isChecked();
                // Day slots 0 to 5 come from the fourth to ninth checkboxes, and slot 6 comes from
                // the third, so the third box maps to the last index.
                boolean[] zArr = new boolean[7];
                if (activityRecordAdmission2.fourthCheckBox.isChecked()) {
                    zArr[0] = true;
                } else if (!activityRecordAdmission2.fourthCheckBox.isChecked()) {
                    zArr[0] = false;
                }
                if (activityRecordAdmission2.fifthCheckBox.isChecked()) {
                    zArr[1] = true;
                } else if (!activityRecordAdmission2.fifthCheckBox.isChecked()) {
                    zArr[1] = false;
                }
                if (activityRecordAdmission2.sixthCheckBox.isChecked()) {
                    zArr[2] = true;
                } else if (!activityRecordAdmission2.sixthCheckBox.isChecked()) {
                    zArr[2] = false;
                }
                if (activityRecordAdmission2.seventhCheckBox.isChecked()) {
                    zArr[3] = true;
                } else if (!activityRecordAdmission2.seventhCheckBox.isChecked()) {
                    zArr[3] = false;
                }
                if (activityRecordAdmission2.eighthCheckBox.isChecked()) {
                    zArr[4] = true;
                } else if (!activityRecordAdmission2.eighthCheckBox.isChecked()) {
                    zArr[4] = false;
                }
                if (activityRecordAdmission2.ninthCheckBox.isChecked()) {
                    zArr[5] = true;
                } else if (!activityRecordAdmission2.ninthCheckBox.isChecked()) {
                    zArr[5] = false;
                }
                if (activityRecordAdmission2.thirdCheckBox.isChecked()) {
                    zArr[6] = true;
                } else if (!activityRecordAdmission2.thirdCheckBox.isChecked()) {
                    zArr[6] = false;
                }
                // workDays is cleared and rebuilt from the indices of the ticked slots. For
                // example, ticking only the fourth and third boxes gives [0, 6].
                ArrayList<Integer> arrayList = admissionData.workDays;
                arrayList.clear();
                for (int i6 = 0; i6 < 7; i6++) {
                    if (zArr[i6]) {
                        arrayList.add(Integer.valueOf(i6));
                    }
                }
                // With no day ticked, the note is shown and no other check runs.
                if (arrayList.size() == 0) {
                    activityRecordAdmission2.hiddenNoteView.setVisibility(0);
                    return;
                }
                activityRecordAdmission2.hiddenNoteView.setVisibility(8);
                // isValid becomes true only when both a section and a provider are chosen, and
                // each later check can only clear it. Every missing field gets the error hint
                // color, so all missing fields are marked in one tap.
                boolean isValid = false;
                if (Global.selectedSectionId == 0 || Global.selectedProviderId == null) {
                    activityRecordAdmission2.providerView.setHintTextColor(activityRecordAdmission2.getColor(2131100235));
                } else {
                    isValid = true;
                }
                if (admissionData.endDate.equals("")) {
                    activityRecordAdmission2.endDateView.setHintTextColor(activityRecordAdmission2.getColor(2131100235));
                    isValid = false;
                }
                if (admissionData.endTime.equals("")) {
                    activityRecordAdmission2.endTimeView.setHintTextColor(activityRecordAdmission2.getColor(2131100235));
                    isValid = false;
                }
                String countText = DigitsFormatter.textOf(activityRecordAdmission2.commentInput);
                if (countText.isEmpty()) {
                    activityRecordAdmission2.commentInput.setHintTextColor(activityRecordAdmission2.getColor(2131100235));
                    isValid = false;
                } else {
                    try {
                        // Text that is not an integer is treated as 0. That shows the same dialog
                        // as an explicit 0 and keeps the division below from running with a count
                        // of 0.
                        admissionData.admNo = Integer.parseInt(countText);
                    } catch (NumberFormatException e) {
                        admissionData.admNo = 0;
                    }
                    if (admissionData.admNo == 0) {
                        ErrorDialog errorDialog = new ErrorDialog(activityRecordAdmission2, activityRecordAdmission2.dialogHelper, null, activityRecordAdmission2.getString(2131755280), -102, 5, 19);
                        activityRecordAdmission2.helper = errorDialog;
                        errorDialog.show();
                        isValid = false;
                    }
                }
                if (isValid) {
                    activityRecordAdmission2.lastResultCode = -102;
                    // startTime and endTime must be in hours:minutes form. A missing part makes
                    // the array index or parseInt throw.
                    String[] split = admissionData.startTime.split(":");
                    String[] split2 = admissionData.endTime.split(":");
                    int parseInt = (Integer.parseInt(split2[0]) * 60) + Integer.parseInt(split2[1]);
                    // Minutes available for each admission between start and end time
                    int i8 = (parseInt - ((Integer.parseInt(split[0]) * 60) + Integer.parseInt(split[1]))) / admissionData.admNo;
                    // Integer division truncates. From 08:00 to 12:00 with 30 admissions gives 240
                    // / 30 = 8, so the dialog reports 8 with code -5. With 300 admissions it gives
                    // 0, and the other message keeps code -102. With 20 admissions it gives 12,
                    // and the request goes ahead.
                    if (i8 < 10) {
                        String string;
                        if (i8 < 1) {
                            string = activityRecordAdmission2.getString(2131755902);
                        } else {
                            activityRecordAdmission2.lastResultCode = -5;
                            string = activityRecordAdmission2.getString(2131755900) + " " + i8 + " " + activityRecordAdmission2.getString(2131755901);
                        }
                        ErrorDialog errorDialog2 = new ErrorDialog(activityRecordAdmission2, activityRecordAdmission2.dialogHelper, null, string, activityRecordAdmission2.lastResultCode, 5, 19);
                        activityRecordAdmission2.helper = errorDialog2;
                        errorDialog2.show();
                        proceed = false;
                    }
                    if (proceed) {
                        // lastRequestCode is set before the task starts, and only when no dialog
                        // was shown.
                        activityRecordAdmission2.lastRequestCode = 12;
                        new AdmissionCountTask(activityRecordAdmission2).execute(new Void[0]);
                    }
                    return;
                }
                return;
            case 5:
                // Actions 5 to 11 only hide the note view again.
                activityRecordAdmission.hiddenNoteView.setVisibility(8);
                return;
            case 6:
                activityRecordAdmission.hiddenNoteView.setVisibility(8);
                return;
            case 7:
                activityRecordAdmission.hiddenNoteView.setVisibility(8);
                return;
            case 8:
                activityRecordAdmission.hiddenNoteView.setVisibility(8);
                return;
            case 9:
                activityRecordAdmission.hiddenNoteView.setVisibility(8);
                return;
            case 10:
                activityRecordAdmission.hiddenNoteView.setVisibility(8);
                return;
            case 11:
                activityRecordAdmission.hiddenNoteView.setVisibility(8);
                return;
            case 12:
                int i9 = ActivityRecordAdmission.DEFAULT_VALUE;
                // Action 12 and action 3 both open the shared list screen, with categories 7 and
                // 18.
                Global.category = 7;
                activityRecordAdmission.startActivity(new Intent(activityRecordAdmission, ActivityListPublicJ.class));
                return;
            case 13:
                int i10 = ActivityRecordAdmission.DEFAULT_VALUE;
                Global.category = 13;
                activityRecordAdmission.openDateTimePicker();
                return;
            default:
                int i11 = ActivityRecordAdmission.DEFAULT_VALUE;
                Global.category = 14;
                activityRecordAdmission.openDateTimePicker();
                return;
        }
    }
}
