/*
 * Handles the clicks on the permit form, chosen by the action code: 0 opens the organization
 * picker, 3 launches an image picker, and any value above 3 validates and submits. Actions 1 and 2
 * open the same ConfirmDialog with activity.expireDateCallback and differ only in
 * activity.isEditable, which PermitSelectionCallback's date branch reads to choose between the
 * issue and expire date. The submit path reuses the error-label state left by the selection
 * callbacks, so the expire-date check depends on the date callback having run.
 */
package app.recordupdate;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import admissions.listeners.ConfirmDialog;
import app.register.ProvinceDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import types.ListType;
import model.PermitItem;
import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity;
import net.fensalix.fensalix.general.Global;

public final class PermitClickListener implements View.OnClickListener {
    public final int action;
    public final PermitActivity activity;

    public PermitClickListener(PermitActivity permitActivity, int action) {
        this.action = action;
        this.activity = permitActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean isValid;
        PermitActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultMode = PermitActivity.defaultMode;
                // Resets the shared selection code to -1, the value the callback ignores, so an
                // earlier pick is not reapplied.
                Global.selectedItem.code = -1;
                new ProvinceDialog(activity, ListType.Organization, activity.issueDateCallback).show();
                return;
            }
            case 1:
                // true means the next date result is written as the issue date; false, in case 2,
                // means the expire date.
                activity.isEditable = true;
                Global.selectedItem.code = -1;
                new ConfirmDialog(activity, activity.expireDateCallback).show();
                return;
            case 2:
                activity.isEditable = false;
                Global.selectedItem.code = -1;
                new ConfirmDialog(activity, activity.expireDateCallback).show();
                return;
            case 3:
                // Asks for any image MIME type; the chosen Uri comes back to the callback the
                // launcher was registered with, not to this method.
                activity.pickImageLauncher.launch("image/*");
                return;
            default: {
                int defaultMode = PermitActivity.defaultMode;
                boolean canSubmit = false;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                PermitItem permitItem = activity.permitData;
                // Any organizationId below 1 counts as no organization chosen.
                if (permitItem.organizationId < 1) {
                    View textView = activity.txtTitle;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorOrganization");
                        throw null;
                    }
                    textView.setVisibility(0);
                    isValid = false;
                } else {
                    isValid = true;
                }
                EditText permitCodeInput = activity.edtPermitCode;
                if (permitCodeInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtPermitCode");
                    throw null;
                }
                String permitCode = StringsKt.trim(permitCodeInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(permitCode, "<set-?>");
                permitItem.permitCode = permitCode;
                if (permitItem.permitCode.length() == 0) {
                    View textView2 = activity.txtSubtitle;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorPermitCode");
                        throw null;
                    }
                    textView2.setVisibility(0);
                    isValid = false;
                }
                View textView3 = activity.txtDescription;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorExpireDate");
                    throw null;
                }
                // The date range is not recomputed here. Visibility 0 (VISIBLE) on the expire-date
                // error label, set by PermitSelectionCallback when the range check fails, is the
                // only record of an invalid range.
                if (textView3.getVisibility() == 0) {
                    isValid = false;
                }
                // A missing photo, either empty or the literal NoImage marker, shows its error and
                // leaves canSubmit false. Otherwise canSubmit takes the result of all earlier
                // checks, which is why this check comes last.
                if (permitItem.thumbImage.length() == 0 || Intrinsics.areEqual(permitItem.thumbImage, "NoImage")) {
                    View textView4 = activity.txtAddress;
                    if (textView4 != null) {
                        textView4.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorPermitPhoto");
                        throw null;
                    }
                } else {
                    canSubmit = isValid;
                }
                if (canSubmit) {
                    // The description is optional and is read only once everything else passes, so
                    // it is never validated.
                    EditText descriptionInput = activity.edtDescription;
                    if (descriptionInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtDescription");
                        throw null;
                    }
                    String description = StringsKt.trim(descriptionInput.getText().toString()).toString();
                    PermitItem permitData = activity.permitData;
                    permitData.getClass();
                    Intrinsics.checkNotNullParameter(description, "<set-?>");
                    permitData.description = description;
                    // The job runs in the activity's lifecycle scope and is cancelled if the
                    // activity is destroyed; the lambda only passes the activity to savePermit.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PermitSaveCoroutineKt.savePermit(this.activity, continuation));
                    return;
                }
                return;
            }
        }
    }
}
