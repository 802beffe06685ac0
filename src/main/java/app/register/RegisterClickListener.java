/*
 * Handles two clicks on the doctor registration screen, chosen by the action passed in. Action 0
 * hides the keyboard and opens a ProvinceDialog for picking a city. Any other value validates the
 * form and, if it passes, starts the submit task on a background thread. The listener reads and
 * writes the activity's fields directly, so the activity's views must be bound before a click
 * arrives.
 */
package app.register;

import app.background.tasks.ActionRunnable;
import app.util.AppUtils;

import types.ListType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fensalix.fensalix.doctor.main.RegisterDrActivity;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * 0 opens the city picker; every other value runs validation and submit.
     */
    public final int action;
    public final RegisterDrActivity activity;

    public RegisterClickListener(final RegisterDrActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final RegisterDrActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                final int defaultState = RegisterDrActivity.DEFAULT_STATE;
                // The keyboard is hidden only when some view has focus and the service is
                // available; flag 2 is HIDE_NOT_ALWAYS.
                final InputMethodManager systemService = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && systemService != null) {
                    systemService.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                // The dialog gets the activity's callback as its selection callback.
                new ProvinceDialog(activity, ListType.ProvinceCitiesAll, activity.callback).show();
                return;
            }
            default: {
                final EditText txtIdCode = activity.edtIdCode;
                if (txtIdCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtIdCode");
                    throw null;
                }
                // The trimmed code is stored on the activity before validation, whether it turns
                // out valid or not.
                activity.idCode = StringsKt.trim(txtIdCode.getText().toString()).toString();
                boolean isValid;
                // An empty or invalid id code shows its error
                if (activity.idCode.length() == 0
                        || activity.idCode.length() > 0 && !AppUtils.isValidNationalCode(activity.idCode)) {
                    final View txtErrorIdCode = activity.txtErrorIdCode;
                    if (txtErrorIdCode != null) {
                        txtErrorIdCode.setVisibility(0);
                        isValid = false;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorIdCode");
                        throw null;
                    }
                }
                else {
                    isValid = true;
                }
                // This check runs even when the id code has already failed, so both error labels
                // can show at once. The error labels are only ever made visible here, never hidden
                // again.
                if (activity.status == 0) {
                    final View txtErrorCity = activity.txtErrorCity;
                    if (txtErrorCity != null) {
                        txtErrorCity.setVisibility(0);
                        isValid = false;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorCity");
                        throw null;
                    }
                }
                // On success the progress bar is shown and the confirm button is disabled before
                // the task is queued; nothing here enables the button again. The executor is shut
                // down right away, so its thread ends once the task finishes.
                if (isValid) {
                    final ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    final View progressBar = activity.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                        final View btnConfirm = activity.btnConfirm;
                        if (btnConfirm != null) {
                            btnConfirm.setEnabled(false);
                            newSingleThreadExecutor.execute(new ActionRunnable(activity, handler, 15));
                            newSingleThreadExecutor.shutdown();
                            return;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnConfirm");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
