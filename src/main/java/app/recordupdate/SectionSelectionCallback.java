/*
 * Receives dialog results for the section form, chosen by the kind code: kind 0 applies a
 * service-center pick from Global.selectedItem, and any other kind handles the result dialog. A
 * code of -1 means nothing was chosen and is ignored.
 */
package app.recordupdate;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import callbacks.ListSelectionListener;
import callbacks.ResultDialogListener;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityStack;
import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity;
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity;
import net.fensalix.fensalix.general.Global;
import app.settings.StatusInfo;

public final class SectionSelectionCallback implements ListSelectionListener, ResultDialogListener {
    public final int kind;
    public final SectionActivity activity;

    public SectionSelectionCallback(SectionActivity sectionActivity, int kind) {
        this.kind = kind;
        this.activity = sectionActivity;
    }

    @Override
    public final void onResult() {
        SectionActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultValue = SectionActivity.DEFAULT_VALUE;
                StatusInfo selectedItem = Global.selectedItem;
                int code = selectedItem.code;
                if (code != -1) {
                    // The picked code goes into sectionId, the value the save click checks against
                    // 0 in record mode, and the pick's message replaces the label text.
                    activity.sectionId = code;
                    TextView textView = activity.txtLabelSection;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtServiceCenter");
                        throw null;
                    }
                    textView.setText(selectedItem.message);
                    View errorView = activity.txtLabelCount;
                    if (errorView != null) {
                        // Hides the error the save click may have shown for a missing service
                        // center.
                        errorView.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceCenter");
                        throw null;
                    }
                }
                return;
            }
            default: {
                int defaultValue = SectionActivity.DEFAULT_VALUE;
                // Only code 1 acts: any open SectionListActivity is closed through ActivityStack,
                // a new one is started and this form finishes.
                if (Global.selectedItem.code == 1) {
                    ActivityStack.close(SectionListActivity.class);
                    activity.startActivity(new Intent(activity, SectionListActivity.class));
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
