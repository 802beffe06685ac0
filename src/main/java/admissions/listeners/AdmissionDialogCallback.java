/*
 * Applies results from the list and date dialogs on the cancel-admissions screen, copying the
 * chosen value into the activity's admissionParams and into a label. Each dialog leaves its choice
 * in Global.selectedItem. A code of -1 means nothing was chosen, and then the call does nothing.
 * Kind 0 handles list choices, using listOfflineDialogEnum (set by OptionClickListener before the
 * list opens) to tell an admission type from a status. Any other kind handles dates: startEnabled,
 * set by AdmissionClickListener, selects the start or end field, and after each change the
 * end-date error label is shown or hidden.
 */
package admissions.listeners;

import android.view.View;
import android.widget.TextView;

import model.DateRange;
import app.dialogs.ConfirmListener;
import app.dialogs.ListChoiceListener;
import app.settings.StatusInfo;
import app.text2.ApiDateUtils;

import kotlin.jvm.internal.Intrinsics;

import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.general.Global;

public final class AdmissionDialogCallback implements ListChoiceListener, ConfirmListener {
    public final CancelAdmByDateActivity activity;
    /**
     * This label shows the admission type for kind 0 and the start date for other kinds.
     */
    public final TextView startView;
    /**
     * This label shows the admission status for kind 0 and the end date for other kinds.
     */
    public final TextView endView;
    public final int kind;

    public AdmissionDialogCallback(CancelAdmByDateActivity activity, TextView startView, TextView endView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public final void onSelectionChanged() {
        TextView endView = this.endView;
        TextView startView = this.startView;
        final CancelAdmByDateActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int listDefault = CancelAdmByDateActivity.DEFAULT_STATE;
                StatusInfo statusInfo = Global.selectedItem;
                // -1 is left by the code that opened the dialog when no item was picked, so
                // admissionParams and the labels stay as they were.
                if (statusInfo.code != -1) {
                    AdmissionListType listType = activity.listOfflineDialogEnum;
                    if (listType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listOfflineDialogEnum");
                        throw null;
                    }
                    AdmissionListType listType2 = AdmissionListType.AdmType;
                    DateRange dateRange = activity.admissionParams;
                    // An AdmType choice fills the start label and admType. An AdmStatus choice
                    // fills the end label and admStatus.
                    if (listType == listType2) {
                        startView.setText(statusInfo.message);
                        dateRange.admType = statusInfo.code;
                        return;
                    } else {
                        if (listType == AdmissionListType.AdmStatus) {
                            endView.setText(statusInfo.message);
                            dateRange.admStatus = statusInfo.code;
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                int dateDefault = CancelAdmByDateActivity.DEFAULT_STATE;
                StatusInfo statusInfo2 = Global.selectedItem;
                if (statusInfo2.code != -1) {
                    // One date callback serves both fields, so startEnabled decides whether the
                    // chosen message becomes startDate or endDate.
                    if (activity.startEnabled) {
                        activity.admissionParams.startDate = statusInfo2.message;
                        // The text shown is read back from admissionParams, so it shows whatever
                        // startDate holds rather than the raw message.
                        startView.setText(activity.admissionParams.startDate);
                    } else {
                        activity.admissionParams.endDate = statusInfo2.message;
                        endView.setText(activity.admissionParams.endDate);
                    }
                    DateRange dateRange2 = activity.admissionParams;
                    String str = dateRange2.startDate;
                    String str2 = dateRange2.endDate;
                    activity.filterState.getClass();
                    // Both dates are compared after either one changes. When notAfter returns
                    // false, the end-date error is made visible, and AdmissionClickListener then
                    // refuses to queue the cancel task.
                    if (!ApiDateUtils.notAfter(str, str2)) {
                        View textView = activity.txtErrorEndDate;
                        if (textView != null) {
                            textView.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
                            throw null;
                        }
                    }
                    View textView2 = activity.txtErrorEndDate;
                    if (textView2 != null) {
                        // Visibility 8 hides the label, which clears an earlier failure once
                        // notAfter returns true.
                        textView2.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
                        throw null;
                    }
                }
                return;
        }
    }
}
