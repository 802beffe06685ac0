/*
 * Applies a chosen list item to the shared selection state and to a label. All kinds do the same
 * work. When Global.selectedItem.code is not -1, the code is stored as selectedSectionId and the
 * title as selectedProviderId, the message is shown in the label and the error view is hidden. The
 * -1 guard depends on the code that opens the dialog resetting Global.selectedItem.code first, as
 * AdmissionClickListener does for kind 0.
 */
package admissions.listeners;

import android.widget.TextView;

import app.dialogs.SelectionCallback;
import app.settings.StatusInfo;

import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.general.Global;

public final class ItemSelectionCallback implements SelectionCallback {

    /**
     * This label receives the chosen item's message.
     */
    public final TextView textView;
    /**
     * This label is hidden once a valid item is chosen.
     */
    public final TextView errorView;
    public final int kind;

    public ItemSelectionCallback(TextView textView, TextView textView2, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.errorView = textView2;
    }

    @Override
    public final void onValueSelected() {
        TextView textView2 = this.errorView;
        TextView textView = this.textView;
        switch (this.kind) {
            case 0:
                int cancelDefault = CancelAdmByDateActivity.DEFAULT_STATE;
                StatusInfo statusInfo = Global.selectedItem;
                int code = statusInfo.code;
                if (code != -1) {
                    // A non-zero code here passes AdmissionClickListener's section check, which
                    // treats 0 as nothing picked.
                    Global.selectedSectionId = code;
                    Global.selectedProviderId = statusInfo.title;
                    textView.setText(statusInfo.message);
                    // Visibility 8 removes the error as soon as a real choice arrives.
                    textView2.setVisibility(8);
                    return;
                }
                return;
            default:
                int recordDefault = RecordAdmissionActivity.defaultState;
                StatusInfo statusInfo2 = Global.selectedItem;
                int statusCode = statusInfo2.code;
                if (statusCode != -1) {
                    // The same steps as kind 0, kept as a separate branch per kind.
                    Global.selectedSectionId = statusCode;
                    Global.selectedProviderId = statusInfo2.title;
                    textView.setText(statusInfo2.message);
                    textView2.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
