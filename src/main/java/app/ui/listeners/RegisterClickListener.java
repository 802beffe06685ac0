/*
 * Handles every click on the registration screen, with the index picking the action. Index 0 goes
 * back, optionally to the mobile screen first. Index 1 opens the public list, and indexes 2 and 3
 * pick the gender. Any other index validates the form, shows the collected errors, or hides the
 * keyboard and submits the form on a background executor.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import app.background.tasks.RequestTask;
import app.settings.FormData;
import app.util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.register_login.RegisterUserActivity;

public final class RegisterClickListener implements View.OnClickListener {

    public final int index;
    public final RegisterUserActivity activity;

    public RegisterClickListener(RegisterUserActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RegisterUserActivity registerActivity = activity;
        switch (index) {
            default:
                RegisterUserActivity instance = RegisterUserActivity.instance;

                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The keyboard is hidden only when a
                // view has focus.
                InputMethodManager inputMethodManager = (InputMethodManager) registerActivity.getSystemService("input_method");
                if (registerActivity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(registerActivity.getCurrentFocus().getWindowToken(), 2);
                }
                // pending is reset first, so a form that fails validation leaves it false and
                // nothing is submitted.
                registerActivity.pending = false;
                String lastName = DigitsFormatter.readText(registerActivity.lastNameInput);
                FormData formData = registerActivity.formState;
                formData.lastName = lastName;
                formData.firstName = DigitsFormatter.readText(registerActivity.firstNameInput);
                formData.idCode = DigitsFormatter.readText(registerActivity.idCodeInput);
                String referralText = DigitsFormatter.readText(registerActivity.referralInput);
                // Error messages build up in str, each later one prefixed by a newline. For
                // example, a filled last name with an empty first name gives a message that starts
                // with a newline.
                String str = "";
                if (formData.lastName.isEmpty()) {
                    str = registerActivity.getString(2131755273);
                }
                if (formData.firstName.isEmpty()) {
                    str = str + "\n" + registerActivity.getString(2131755276);
                }
                // An empty ID code adds one message and a non-empty invalid code adds a different
                // one, never both.
                if (formData.idCode.isEmpty()) {
                    str = str + "\n" + registerActivity.getString(2131755275);
                } else if (!AppUtils.isValidNationalCode(formData.idCode)) {
                    str = str + "\n" + registerActivity.getString(2131755274);
                }
                if (!referralText.isEmpty()) {
                    // Text that is not a whole number in int range is read as 0, which fails the
                    // range check. The value is stored even when out of
                    // range. Only 100 to 999 inclusive pass, e.g. 99 and 1000 fail.
                    int referralCode;
                    try {
                        referralCode = Integer.parseInt(referralText);
                    } catch (NumberFormatException e) {
                        referralCode = 0;
                    }
                    formData.resellerId = referralCode;
                    if (100 > referralCode || referralCode > 999) {
                        str = str + "\n" + registerActivity.getString(2131755277);
                    }
                }
                // A city id below 1 (no city picked) fails validation.
                if (formData.cityId < 1) {
                    str = str + "\n" + registerActivity.getString(2131755271);
                }
                // Any message shows a single dialog whose button only cancels it. With no
                // messages, pending becomes true.
                if (!str.isEmpty()) {
                    AlertDialog.Builder errorDialog = new AlertDialog.Builder(registerActivity);
                    errorDialog.setMessage(str);
                    errorDialog.setPositiveButton(registerActivity.getString(2131755209), new DialogDismissListener(0));
                    errorDialog.show();
                } else {
                    registerActivity.pending = true;
                }
                if (registerActivity.pending) {
                    // Shows the progress bar and disables submit, then runs RequestTask with code
                    // 8 and a main-looper handler. shutdown still lets that task finish but
                    // refuses new work, so every valid click creates its own executor.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    ProgressBar progressBar = (ProgressBar) registerActivity.findViewById(2131296263);
                    progressBar.setVisibility(View.VISIBLE);
                    registerActivity.submitText.setEnabled(false);
                    executor.execute(new RequestTask(registerActivity, handler, progressBar, 8));
                    executor.shutdown();
                    return;
                }
                return;
            case 3:
                // Case 3 sets gender 0 and gives typeOneLayout the first background. Case 2 sets
                // gender 1 and swaps the two backgrounds.
                registerActivity.formState.gender = 0;
                registerActivity.typeOneLayout.setBackgroundResource(2131231021);
                registerActivity.typeTwoLayout.setBackgroundResource(2131231022);
                return;
            case 2:
                registerActivity.formState.gender = 1;
                registerActivity.typeOneLayout.setBackgroundResource(2131231022);
                registerActivity.typeTwoLayout.setBackgroundResource(2131231021);
                return;
            case 1:
                RegisterUserActivity instance2 = RegisterUserActivity.instance;

                // Sets the shared Global.category to 1 before opening the public list.
                Global.category = 1;
                registerActivity.startActivity(new Intent(registerActivity, ActivityListPublicJ.class));
                return;
            case 0:
                // In completeMode the mobile entry screen is started before this one finishes;
                // otherwise the screen just finishes.
                if (registerActivity.completeMode) {
                    registerActivity.startActivity(new Intent(registerActivity, GetMobileActivityJ.class));
                }
                registerActivity.finish();
                return;
        }
    }
}
