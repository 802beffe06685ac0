/*
 * Opens the admission type list (kind 0) or the status list (any other kind) from a button on the
 * cancel-by-date screen. Before showing a ChoiceDialog it records which list is open in
 * listOfflineDialogEnum and resets Global.selectedItem.code to -1. The activity's typePicker is
 * passed as the listener, and AdmissionDialogCallback reads both values to route the choice and to
 * detect a closed list. The options array is shown as given.
 */
package admissions.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.general.Global;

public final class OptionClickListener implements View.OnClickListener {
    public final CancelAdmByDateActivity activity;
    public final String[] options;
    public final int kind;

    public OptionClickListener(CancelAdmByDateActivity cancelAdmByDateActivity, String[] strArr, int kind) {
        this.kind = kind;
        this.activity = cancelAdmByDateActivity;
        this.options = strArr;
    }

    @Override
    public final void onClick(View view) {
        final CancelAdmByDateActivity activity = this.activity;
        final String[] options = this.options;
        switch (this.kind) {
            case 0:
                int typeDefault = CancelAdmByDateActivity.DEFAULT_STATE;
                // This must be set before the dialog opens, because the shared callback reads it
                // to decide which label and which admissionParams field to fill.
                activity.listOfflineDialogEnum = AdmissionListType.AdmType;
                Global.selectedItem.code = -1;
                String string = activity.getString(2131755786);
                AdmissionDialogCallback admissionDialogCallback = activity.typePicker;
                // The resource string is checked for null before it is used as the dialog title.
                Intrinsics.checkNotNull(string);
                new ChoiceDialog(activity, string, options, admissionDialogCallback).show();
                return;
            default:
                int statusDefault = CancelAdmByDateActivity.DEFAULT_STATE;
                // This branch sets AdmStatus, so the shared callback writes the status label and
                // admStatus.
                activity.listOfflineDialogEnum = AdmissionListType.AdmStatus;
                Global.selectedItem.code = -1;
                String string2 = activity.getString(2131755785);
                AdmissionDialogCallback admissionDialogCallback2 = activity.typePicker;
                Intrinsics.checkNotNull(string2);
                new ChoiceDialog(activity, string2, options, admissionDialogCallback2).show();
                return;
        }
    }
}
