/*
 * Handles the three kinds of clicks on the bank-account form, chosen by the action code given at
 * construction: 0 opens a service-center picker, 1 opens a bank picker, and any other value
 * validates the form and starts a save. The pickers share Global.selectedItem and
 * activity.requestHandler with the selection callback, which reads them once a choice comes back.
 * The save path copies trimmed input into activity.accountData and reveals an error label for each
 * bad field. Only when every check passes does it normalize the numbers and launch the save in the
 * activity's lifecycle scope.
 */
package app.recordupdate;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.register.ProvinceDialog;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import types.ListType;
import model.AccountItem;
import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;
import net.fensalix.fensalix.general.Global;

/**
 * One instance per button; the action field picks which branch of onClick runs, so the same class
 * serves both pickers and the submit button.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final int action;
    public final AccountActivity activity;

    public AccountClickListener(AccountActivity accountActivity, int action) {
        this.action = action;
        this.activity = accountActivity;
    }

    @Override
    public final void onClick(View view) {
        AccountActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultMode = AccountActivity.defaultMode;
                // requestHandler must be set before the dialog opens, because the selection
                // callback compares it with ListType.ServiceCenter or ListType.Bank to decide
                // whether the chosen item fills the service center or the bank.
                activity.requestHandler = ListType.ServiceCenter;
                // A code of -1 is what the selection callback treats as no choice, so resetting it
                // here keeps a stale pick from an earlier dialog from being applied.
                Global.selectedItem.code = -1;
                new ProvinceDialog(activity, activity.requestHandler, activity.bankSelector).show();
                return;
            }
            case 1: {
                int defaultMode = AccountActivity.defaultMode;
                activity.requestHandler = ListType.Bank;
                Global.selectedItem.code = -1;
                new ProvinceDialog(activity, activity.requestHandler, activity.bankSelector).show();
                return;
            }
            default: {
                int defaultMode = AccountActivity.defaultMode;
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the keyboard is hidden only when
                // some view holds focus.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                RequestType requestType = activity.mode;
                // The request mode must be set on the activity before the submit button is tapped.
                // A null mode raises UninitializedPropertyAccessException, and the throw null
                // after it is never reached; every view check below follows the same pattern.
                if (requestType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestType");
                    throw null;
                }
                RequestType recordType = RequestType.Record;
                // The checks below do not stop at the first failure, so every invalid field gets
                // its error label in one tap; this method only ever makes labels visible and never
                // hides them.
                boolean isValid = true;
                AccountItem accountItem = activity.accountData;
                // The service center is required only when recording a new account; in update mode
                // a zero serviceCenterId passes.
                if (requestType == recordType && accountItem.serviceCenterId == 0) {
                    View textView = activity.txtSubtitle;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceCenter");
                        throw null;
                    }
                    textView.setVisibility(0);
                    isValid = false;
                }
                if (accountItem.bank.length() == 0) {
                    View textView2 = activity.txtHolder;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorBank");
                        throw null;
                    }
                    textView2.setVisibility(0);
                    isValid = false;
                }
                EditText fullNameInput = activity.edtFullName;
                if (fullNameInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtFullName");
                    throw null;
                }
                // Each text field is trimmed and written into accountData before it is checked, so
                // the model holds the trimmed text even when validation fails.
                String fullName = StringsKt.trim(fullNameInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(fullName, "<set-?>");
                accountItem.fullName = fullName;
                if (accountItem.fullName.length() == 0) {
                    View textView3 = activity.txtStatus;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorFullName");
                        throw null;
                    }
                    textView3.setVisibility(0);
                    isValid = false;
                }
                EditText idCodeInput = activity.edtIdCode;
                if (idCodeInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtIdCode");
                    throw null;
                }
                String idCode = StringsKt.trim(idCodeInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(idCode, "<set-?>");
                accountItem.idCode = idCode;
                // The ID code fails when it is empty or when AppUtils.isValidNationalCode rejects it.
                if (accountItem.idCode.length() == 0 || (accountItem.idCode.length() > 0 && !AppUtils.isValidNationalCode(accountItem.idCode))) {
                    View textView4 = activity.txtNote;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorIdCode");
                        throw null;
                    }
                    textView4.setVisibility(0);
                    isValid = false;
                }
                EditText shabaNoInput = activity.edtShabaNo;
                if (shabaNoInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtShabaNo");
                    throw null;
                }
                String shabaNo = StringsKt.trim(shabaNoInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(shabaNo, "<set-?>");
                accountItem.shabaNo = shabaNo;
                if (accountItem.shabaNo.length() == 0) {
                    View textView5 = activity.txtAmount;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorShabaNo");
                        throw null;
                    }
                    textView5.setVisibility(0);
                    isValid = false;
                }
                EditText cardNoInput = activity.edtCardNo;
                if (cardNoInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtCardNo");
                    throw null;
                }
                String cardNo = StringsKt.trim(cardNoInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(cardNo, "<set-?>");
                accountItem.cardNo = cardNo;
                if (accountItem.cardNo.length() == 0) {
                    View textView6 = activity.txtDate;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorCardNo");
                        throw null;
                    }
                    textView6.setVisibility(0);
                    isValid = false;
                }
                EditText accountNoInput = activity.edtAccountNo;
                if (accountNoInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtAccountNo");
                    throw null;
                }
                String accountNo = StringsKt.trim(accountNoInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(accountNo, "<set-?>");
                accountItem.accountNo = accountNo;
                if (accountItem.accountNo.length() == 0) {
                    View textView7 = activity.txtReference;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorAccountNo");
                        throw null;
                    }
                    textView7.setVisibility(0);
                    isValid = false;
                }
                // Normalization runs only after validation, so the checks above see the ShabaNo
                // without its prefix and the card number with any inner spaces.
                if (isValid) {
                    // The prefix is added to the value just re-read from the EditText, so repeated
                    // taps never stack it; for example, input 123456 is sent as IR123456.
                    String prefixedShabaNo = "IR" + accountItem.shabaNo;
                    Intrinsics.checkNotNullParameter(prefixedShabaNo, "<set-?>");
                    accountItem.shabaNo = prefixedShabaNo;
                    // Removes every space, so a card number typed as 6037 9911 2233 4455 becomes
                    // 6037991122334455.
                    accountItem.cardNo = StringsKt.replace(accountItem.cardNo, " ", "", false);
                    // lifecycleScope cancels the job when the activity is destroyed; the lambda
                    // only forwards the activity to saveAccount after accountData has been
                    // prepared above.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AccountSaveCoroutineKt.saveAccount(this.activity, continuation));
                    return;
                }
                return;
            }
        }
    }
}
