/*
 * Handles the visit-fee screen's two buttons by action code: 0 opens the service-provider picker
 * dialog, and any other value validates the form and starts the save. Validation checks the
 * provider and section held in Global, then the title and fee copied into activity.feeData,
 * showing an error label for each failure. The description is read, and the save coroutine
 * launched, only when all checks pass. feeData is filled in place, so it keeps the trimmed title
 * and fee even after a failed check.
 */
package app.recordupdate;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.register.ProvinceDialog;
import app.text2.ApiDateUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.VisitFeeItem;
import net.fensalix.fensalix.doctor.setting.record_update.VisitFeeActivity;
import net.fensalix.fensalix.general.Global;
import types.ListType;

public final class VisitFeeClickListener implements View.OnClickListener {
   public final int action;
   public final VisitFeeActivity activity;

   public VisitFeeClickListener(VisitFeeActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      VisitFeeActivity activity = this.activity;
      switch (this.action) {
         case 0:
            int pickDefault = VisitFeeActivity.DEFAULT_VALUE;
            // The selection code is reset to -1 before the dialog opens. Picks are reported
            // through activity.activityCallback.
            Global.selectedItem.code = -1;
            new ProvinceDialog(activity, ListType.ServiceProvider, activity.activityCallback).show();
            return;
         default:
            int saveDefault = VisitFeeActivity.DEFAULT_VALUE;
            InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
            if (activity.getCurrentFocus() != null && inputManager != null) {
               // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, and the call is skipped when
               // nothing has focus or the service is missing.
               inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            }

            boolean invalid = false;
            boolean valid;
            // Both a nonzero Global.selectedSectionId and a non-null Global.selectedProviderId are
            // needed. If either is missing, the single provider error label is shown.
            if (Global.selectedSectionId != 0 && Global.selectedProviderId != null) {
               valid = true;
            } else {
               View providerError = activity.txtLabelNote;
               if (providerError == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceProvider");
                  throw null;
               }

               providerError.setVisibility(0);
               valid = false;
            }

            EditText titleField = activity.edtTitle;
            if (titleField == null) {
               Intrinsics.throwUninitializedPropertyAccessException("edtTitle");
               throw null;
            } else {
               String title = StringsKt.trim(titleField.getText().toString()).toString();
               VisitFeeItem feeData = activity.feeData;
               feeData.getClass();
               Intrinsics.checkNotNullParameter(title, "<set-?>");
               feeData.title = title;
               // The check runs on the stored, trimmed title, so a title of only spaces counts as
               // empty.
               if (feeData.title.length() == 0) {
                  View titleError = activity.txtLabelName;
                  if (titleError == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("txtErrorTitle");
                     throw null;
                  } else {
                     titleError.setVisibility(0);
                     valid = false;
                  }
               }

               EditText feeField = activity.edtFee;
               if (feeField == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("edtFee");
                  throw null;
               } else {
                  // The fee is trimmed and then passed through ApiDateUtils.keepDigitsOnly. The
                  // emptiness check runs on the normalized result.
                  String fee = ApiDateUtils.keepDigitsOnly(StringsKt.trim(feeField.getText().toString()).toString());
                  Intrinsics.checkNotNullParameter(fee, "<set-?>");
                  feeData.fee = fee;
                  // If nothing is left after trimming and normalizing, the fee label is shown and
                  // valid becomes false.
                  if (feeData.fee.length() == 0) {
                     View feeError = activity.txtLabelFee;
                     if (feeError == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorFee");
                        throw null;
                     } else {
                        feeError.setVisibility(0);
                        valid = invalid;
                     }
                  }

                  // The description is read only after every required check passes. It is never
                  // validated, so it may be empty.
                  if (valid) {
                     EditText descriptionField = activity.edtNote;
                     if (descriptionField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtDescription");
                        throw null;
                     }

                     String description = StringsKt.trim(descriptionField.getText().toString()).toString();
                     Intrinsics.checkNotNullParameter(description, "<set-?>");
                     feeData.description = description;
                     // The save runs in the activity's lifecycle scope, so it is cancelled if the
                     // activity is destroyed. The click handler returns without waiting for it to
                     // finish.
                     BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VisitFeeSaveCoroutineKt.saveVisitFee(activity, (Continuation) continuation));
                  }

               }
            }
      }
   }
}
