/*
 * Handles three kinds of click on the account details screen, chosen by the kind passed at
 * construction. Kind 0 reads the form into the activity's profile, validates the names and id
 * code, and starts an EditUserInfo request only when all pass. Kind 1 opens the image picker, or
 * shows ImagePickerDialog when a photo is already held in Global.endpoints.photo. Other kinds
 * start a CitiesAll request. Each request is made the same way: the activity's dataSource is set
 * first, then startBackgroundTask is called.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import model.DateRange;
import app.util.AppUtils;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity;
import text.StringSearchKt;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountDetailsActivity activity;

    public ProfileClickListener(AccountDetailsActivity accountDetailsActivity, int i) {
        this.kind = i;
        this.activity = accountDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountDetailsActivity.Companion companion = AccountDetailsActivity.Companion;
                AccountDetailsActivity accountDetailsActivity = this.activity;
                // The keyboard is hidden using the focused view's window token; with no focus or
                // no service this is skipped. Flag 2 is HIDE_NOT_ALWAYS.
                InputMethodManager inputMethodManager = (InputMethodManager) accountDetailsActivity.getSystemService("input_method");
                if (accountDetailsActivity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(accountDetailsActivity.getCurrentFocus().getWindowToken(), 2);
                }
                // Gender is stored as 0 for male, 1 for female and 2 when neither radio button is
                // checked; the male check runs first, so male wins if both report checked.
                CompoundButton radioButton = accountDetailsActivity.rbMale;
                if (radioButton == null) {
                    // Each view field is a Kotlin lateinit property: reading it before the
                    // activity has assigned it throws instead of returning null, so this click
                    // needs the screen's views set up first.
                    Intrinsics.throwUninitializedPropertyAccessException("rbMale");
                    throw null;
                }
                if (radioButton.isChecked()) {
                    accountDetailsActivity.profile.gender = 0;
                } else {
                    CompoundButton radioButton2 = accountDetailsActivity.rbFemale;
                    if (radioButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rbFemale");
                        throw null;
                    }
                    if (radioButton2.isChecked()) {
                        accountDetailsActivity.profile.gender = 1;
                    } else {
                        accountDetailsActivity.profile.gender = 2;
                    }
                }
                View textView = accountDetailsActivity.txtErrorFirstName;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorFirstName");
                    throw null;
                }
                // All three error labels are set to GONE (8) before checking, so after this pass
                // only the fields that fail now show an error.
                textView.setVisibility(8);
                View textView2 = accountDetailsActivity.txtErrorLastName;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorLastName");
                    throw null;
                }
                textView2.setVisibility(8);
                View textView3 = accountDetailsActivity.txtErrorIdCode;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorIdCode");
                    throw null;
                }
                textView3.setVisibility(8);
                DateRange userProfile = accountDetailsActivity.profile;
                EditText editText = accountDetailsActivity.edtFirstName;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtFirstName");
                    throw null;
                }
                // Trimmed values are written into the profile before validation, so the profile
                // keeps them even when the form is rejected; input "  abc " is stored as "abc".
                userProfile.firstName = StringSearchKt.trim(editText.getText().toString()).toString();
                DateRange userProfile2 = accountDetailsActivity.profile;
                EditText editText2 = accountDetailsActivity.edtLastName;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtLastName");
                    throw null;
                }
                userProfile2.lastName = StringSearchKt.trim(editText2.getText().toString()).toString();
                DateRange userProfile3 = accountDetailsActivity.profile;
                EditText editText3 = accountDetailsActivity.edtIdCode;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtIdCode");
                    throw null;
                }
                userProfile3.idCode = StringSearchKt.trim(editText3.getText().toString()).toString();
                // z starts true and any failed check clears it after showing that field's label (0
                // is VISIBLE); all three checks always run, so every bad field is marked in one
                // tap.
                boolean z = true;
                if (accountDetailsActivity.profile.firstName.length() == 0) {
                    View textView4 = accountDetailsActivity.txtErrorFirstName;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorFirstName");
                        throw null;
                    }
                    textView4.setVisibility(0);
                    z = false;
                }
                if (accountDetailsActivity.profile.lastName.length() == 0) {
                    View textView5 = accountDetailsActivity.txtErrorLastName;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorLastName");
                        throw null;
                    }
                    textView5.setVisibility(0);
                    z = false;
                }
                // The id code fails when it is empty or when AppUtils.isValidNationalCode returns
                // false for it.
                if (accountDetailsActivity.profile.getIdCode().length() == 0 || (accountDetailsActivity.profile.getIdCode().length() > 0 && !AppUtils.isValidNationalCode(accountDetailsActivity.profile.getIdCode()))) {
                    View textView6 = accountDetailsActivity.txtErrorIdCode;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorIdCode");
                        throw null;
                    }
                    textView6.setVisibility(0);
                    z = false;
                }
                // With all fields valid, savedCount is reset to 0 and dataSource is set to
                // EditUserInfo before startBackgroundTask is called; an invalid form starts no
                // request.
                if (z) {
                    accountDetailsActivity.savedCount = 0;
                    accountDetailsActivity.dataSource = ProfileRequestType.EditUserInfo;
                    accountDetailsActivity.startBackgroundTask();
                    return;
                }
                return;
            case 1:
                AccountDetailsActivity.Companion companion2 = AccountDetailsActivity.Companion;
                AccountDetailsActivity accountDetailsActivity2 = this.activity;
                if (((Bitmap) Global.endpoints.photo) == null) {
                    accountDetailsActivity2.permissionLauncher.launch("image/*");
                    return;
                }
                // The shared selection code is reset to -1 before the dialog opens;
                // ProfileImageHandler's kind 1 branch does nothing for -1, so closing the dialog
                // without a choice changes nothing.
                Global.selectedItem.code = -1;
                ImagePickerDialog imagePickerDialog = new ImagePickerDialog(accountDetailsActivity2, accountDetailsActivity2.genderListener);
                imagePickerDialog.show();
                return;
            default:
                AccountDetailsActivity.Companion companion3 = AccountDetailsActivity.Companion;
                AccountDetailsActivity accountDetailsActivity3 = this.activity;
                InputMethodManager inputMethodManager2 = (InputMethodManager) accountDetailsActivity3.getSystemService("input_method");
                if (accountDetailsActivity3.getCurrentFocus() != null && inputMethodManager2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(accountDetailsActivity3.getCurrentFocus().getWindowToken(), 2);
                }
                // The same reset to -1 means a later ProfileImageHandler kind 2 callback made with
                // no pick leaves txtCity and profile.cityId untouched, since that branch skips -1.
                Global.selectedItem.code = -1;
                accountDetailsActivity3.dataSource = ProfileRequestType.CitiesAll;
                accountDetailsActivity3.startBackgroundTask();
                return;
        }
    }
}
