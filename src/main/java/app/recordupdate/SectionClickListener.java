/*
 * Handles the section form's clicks, chosen by the action code: 0 opens the service-center picker,
 * and any other value validates and saves. The picker resets the shared Global.selectedItem code
 * to -1 and passes activity.confirmListener. SectionSelectionCallback writes a picked code into
 * activity.sectionId, which the save branch checks. A save requires a chosen service center in
 * record mode and a non-empty trimmed name, then launches saveSection in the activity's lifecycle
 * scope.
 */
package app.recordupdate;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.register.ProvinceDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import types.ListType;
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity;
import net.fensalix.fensalix.general.Global;

public final class SectionClickListener implements View.OnClickListener {
    public final int action;
    public final SectionActivity activity;

    public SectionClickListener(SectionActivity sectionActivity, int action) {
        this.action = action;
        this.activity = sectionActivity;
    }

    @Override
    public final void onClick(View view) {
        SectionActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultValue = SectionActivity.DEFAULT_VALUE;
                // -1 is the value the selection callback ignores, so a stale pick is not
                // reapplied.
                Global.selectedItem.code = -1;
                new ProvinceDialog(activity, ListType.ServiceCenter, activity.confirmListener).show();
                return;
            }
            default: {
                int defaultValue = SectionActivity.DEFAULT_VALUE;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                boolean isValid = true;
                // Only record mode requires a chosen service center; a sectionId of 0 means none
                // was picked.
                if (activity.isRecordMode && activity.sectionId == 0) {
                    View textView = activity.txtLabelCount;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceCenter");
                        throw null;
                    }
                    textView.setVisibility(0);
                    isValid = false;
                }
                EditText sectionNameInput = activity.edtSectionName;
                if (sectionNameInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtSectionName");
                    throw null;
                }
                String sectionName = StringsKt.trim(sectionNameInput.getText().toString()).toString();
                // The trimmed name is kept on the activity even when it fails the check below.
                activity.sectionName = sectionName;
                if (sectionName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sectionName");
                    throw null;
                }
                // An empty name shows its error and returns at once. The service-center error set
                // above stays visible, so both can appear together.
                if (sectionName.length() == 0) {
                    View textView2 = activity.txtLabelName;
                    if (textView2 != null) {
                        textView2.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorSectionName");
                        throw null;
                    }
                }
                if (isValid) {
                    // Reached only with a non-empty name; the job is cancelled with the activity's
                    // lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SectionSaveCoroutineKt.saveSection(this.activity, continuation));
                    return;
                }
                return;
            }
        }
    }
}
