/*
 * Handles four unrelated clicks chosen by kind, each reading the three Object fields as different
 * types. Kind 0 builds a three-string array (admission id, labelled date, labelled time) and opens
 * ActivityDeleteMyAdm with it. Kind 1 resets a Kotlin ObjectRef to today's Persian date and moves
 * a PersianCalendarView to the year and month of a new DateSelection. Kind 2 stores a picked or
 * current time in Global.selectedItem and closes a TimePickerDialog. Any other kind hides the
 * keyboard and decides whether CancelMyAdmissionActivity starts its background task.
 */
package app.ui2;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import admission.ActivityListAdapter;
import calendar.DateSelection;
import app.text2.ApiDateUtils;
import app.dialogs.SelectionCallback;
import model.AdmissionItem2;
import admissions.listeners.TimePickerDialog;
import app.settings.StatusInfo;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.general.date_time.PersianCalendarView;
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity;
import net.fensalix.fensalix.user.ActivityDeleteMyAdm;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;

public final class FormClickListener implements View.OnClickListener {
    public final Object context;
    public final Object field;
    public final Object extra;

    /**
     * The casts depend on kind. Kind 0 expects an ActivityListAdapter, an AdmissionItem2 and a
     * String placed between each label and its value. Kind 1 expects an ObjectRef and a
     * PersianCalendarView as extra. Kind 2 expects a BooleanRef, an ObjectRef and a
     * TimePickerDialog. The default expects a CancelMyAdmissionActivity and two RadioButtons.
     */
    public FormClickListener(Object context, Object field, Object extra, int i) {
        this.kind = i;
        this.context = context;
        this.field = field;
        this.extra = extra;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String[] dataArray = new String[3];
                AdmissionItem2 admissionItem = (AdmissionItem2) field;
                final ActivityListAdapter adapterOwner = (ActivityListAdapter) context;
                // Slot 0 is the id as text. Slots 1 and 2 are a label string, then extra, then the
                // date or time passed through toPersianDigits. For example, with extra ": ", slot
                // 1 is the admission_date text, ": ", then the converted date.
                dataArray[0] = String.valueOf(admissionItem.id);
                final ActivityListMyAdmissions activity = (ActivityListMyAdmissions) adapterOwner.activity;
                StringBuilder sb = new StringBuilder();
                String string = activity.getString(R.string.admission_date);
                String str = (String) extra;
                sb.append(string);
                sb.append(str);

                String str2 = admissionItem.date;

                sb.append(ApiDateUtils.toPersianDigits(str2));
                dataArray[1] = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(activity.getString(R.string.admission_time));
                sb2.append(str);

                String str3 = admissionItem.time;

                sb2.append(ApiDateUtils.toPersianDigits(str3));
                dataArray[2] = sb2.toString();

                // The Intent is also kept on the activity in launchIntent.
                activity.launchIntent = new Intent(activity, ActivityDeleteMyAdm.class);
                // The array travels under the extra key "DeleteMyAdm".
                activity.launchIntent.putExtra("DeleteMyAdm", dataArray);
                activity.startActivity(activity.launchIntent);
                return;
            }
            case 1:
                ((kotlin.jvm.internal.Ref.ObjectRef) context).element = ApiDateUtils.getTodayPersianDate(false);
                PersianCalendarView calendar = (PersianCalendarView) extra;
                DateSelection selection = new DateSelection();
                int year = selection.year;
                int month = selection.month;
                calendar.showMonth(year, month);
                return;
            case 2: {
                StatusInfo selectedItem = Global.selectedItem;
                String selectedTime;
                // When the BooleanRef is true, the picked time is read from the ObjectRef.
                // Otherwise the current time is formatted as 24-hour HH:mm with Locale.US, so 9:05
                // pm becomes "21:05".
                if (((kotlin.jvm.internal.Ref.BooleanRef) context).element) {
                    kotlin.jvm.internal.Ref.ObjectRef timeHolder = (kotlin.jvm.internal.Ref.ObjectRef) field;
                    selectedTime = (String) timeHolder.element;
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
                    Date date = new Date();
                    selectedTime = format.format(date);
                }
                selectedItem.message = selectedTime;
                // code is set to 1 with the time. The listener is called only after dismiss, and
                // only if it is non-null.
                selectedItem.code = 1;
                TimePickerDialog dialog = (TimePickerDialog) extra;
                dialog.dismiss();
                SelectionCallback listener = dialog.listener;
                if (listener != null) {
                    listener.onValueSelected();
                }
                return;
            }
            default:
                {
                    CancelMyAdmissionActivity activity = (CancelMyAdmissionActivity) context;
                    // "input_method" is Context.INPUT_METHOD_SERVICE and flag 2 is
                    // HIDE_NOT_ALWAYS. Focus is checked for null before its window token is read.
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
                    if (activity.getCurrentFocus() != null && inputManager != null) {
                        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                    }
                    // parseBoolean is true only for "true", in any letter case. Null or any other
                    // text takes the else branch, which starts the task at once.
                    if (Boolean.parseBoolean((String) activity.admissionInfo.get(3))) {
                        // First radio checked: pendingDetail is cleared to null and the task
                        // starts. Second radio checked: a card number is required. Neither
                        // checked: the click does nothing.
                        if (((RadioButton) field).isChecked()) {
                            activity.pendingDetail = null;
                            activity.startBackgroundTask();
                            return;
                        } else if (((RadioButton) extra).isChecked()) {
                            EditText editText = activity.edtCardNo;
                            String obj = editText.getText().toString();
                            // Whitespace is trimmed from both ends before the length checks.
                            String obj2 = StringsKt.trim((CharSequence) obj).toString();
                            activity.pendingDetail = obj2;
                            if (obj2.length() != 0) {
                                String str = activity.pendingDetail;
                                // A complete card number as typed, separators included
                                if (str.length() == 31) {
                                    String str2 = activity.pendingDetail;
                                    // Spaces are removed only after the length check passes, so
                                    // the task sees the number without them.
                                    activity.pendingDetail = StringsKt.replace(str2, " ", "", false);
                                    activity.startBackgroundTask();
                                    return;
                                }
                            }
                            // Empty or wrong-length input shows an error under the field and does
                            // not start the task, and pendingDetail keeps the trimmed text.
                            TextView textView = activity.txtErrorCardNo;
                            textView.setText(activity.getString(2131755160));
                            TextView textView2 = activity.txtErrorCardNo;
                            textView2.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        activity.startBackgroundTask();
                    }
                    return;
                }
        }
    }
}
