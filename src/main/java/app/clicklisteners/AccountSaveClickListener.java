/*
 * Handles the taps on the account edit screen, choosing the action by the id given at
 * construction. Ids 0 to 2 close the screen or open the shared list screen after setting the
 * static Global.category. Every other id copies the text fields into the activity's account,
 * checks them and starts the save request. The checks run in two stages: empty or unchosen fields
 * only turn their hint red, and only when all are present are the national code, sheba length and
 * card length checked, with every failure listed in one dialog.
 */
package app.clicklisteners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ApiTask;
import app.settings.CancelClickListener;
import app.ui.listeners.DigitsFormatter;
import app.util.AppUtils;
import model.AccountItem;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditAccount;

public final class AccountSaveClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 closes, 1 and 2 open the list screen, and any other value means save.
     */
    public final int actionId;
    public final ActivityRecordEditAccount activity;

    public AccountSaveClickListener(ActivityRecordEditAccount activityRecordEditAccount, int i) {
        this.actionId = i;
        this.activity = activityRecordEditAccount;
    }

    @Override
    public final void onClick(View view) {
        // Stays true only if every check below passes; each check clears it but none returns
        // early, so all faulty fields are marked in a single tap.
        boolean z;
        switch (this.actionId) {
            case 0:
                activity.finish();
                return;
            case 1:
                // No extra goes on the intent; the chosen list travels only in the static
                // Global.category, so it must be set before startActivity.
                Global.category = 5;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            case 2:
                Global.category = 9;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            default:
                // Flag 2 is HIDE_NOT_ALWAYS; if the focused view or the manager is null, the
                // keyboard is left as it is.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                String str = DigitsFormatter.readText(activity.nameText);
                // The account is filled in before any check, so even rejected input stays in it
                // for the next try.
                AccountItem accountItem = activity.account;
                accountItem.nationalCode = str;
                accountItem.phone = DigitsFormatter.readText(activity.phoneText);
                accountItem.email = DigitsFormatter.readText(activity.emailText);
                accountItem.cardNumber = DigitsFormatter.readText(activity.addressText);
                accountItem.shebaNumber = DigitsFormatter.readText(activity.postalText);
                // A new account must also have a center selected
                if (activity.isNew && accountItem.centerId < 1) {
                    activity.centerText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                } else {
                    z = true;
                }
                // A bank (type) still equal to the placeholder the screen set counts as not chosen.
                if (accountItem.type.equals(activity.getString(net.fensalix.fensalix.R.string.access_type_list))) {
                    activity.roleText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (accountItem.phone.isEmpty()) {
                    activity.phoneText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (accountItem.nationalCode.isEmpty()) {
                    activity.nameText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (accountItem.shebaNumber.isEmpty()) {
                    activity.postalText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (accountItem.cardNumber.isEmpty()) {
                    activity.addressText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (accountItem.email.isEmpty()) {
                    activity.emailText.setHintTextColor(activity.getColor(2131100235));
                    z = false;
                }
                if (z) {
                    // The prefix is added on each passing tap, but shebaNumber was reread from its
                    // field above, so a second tap does not stack it; the prefix also counts
                    // toward the length check below.
                    accountItem.shebaNumber = activity.getString(2131755464) + accountItem.shebaNumber;
                    // str, which held the typed name, is reset in both branches, so the message
                    // starts either empty or with the national code error.
                    if (AppUtils.isValidNationalCode(accountItem.nationalCode)) {
                        str = "";
                    } else {
                        str = "" + activity.getString(2131755274) + activity.getString(2131755302);
                        z = false;
                    }
                    // The length includes the prefix: with a prefix of length p, fewer than 24
                    // minus p typed characters fail.
                    if (accountItem.shebaNumber.length() < 24) {
                        str = str + activity.getString(2131755285) + activity.getString(2131755302);
                        z = false;
                    }
                    // The card number must be exactly 16 characters; 15 or 17 both fail.
                    if (accountItem.cardNumber.length() != 16) {
                        str = str + activity.getString(2131755281);
                        z = false;
                    }
                    if (!z) {
                        // Throws a NullPointerException if stateHolder is null, before any dialog
                        // is built.
                        activity.stateHolder.getClass();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(str);
                        builder.setTitle(Global.appContext.getString(2131755326));
                        builder.setPositiveButton(Global.appContext.getString(2131755209), new CancelClickListener());
                        builder.show();
                    }
                    if (z) {
                        // A new account sets request type 30 and an existing one 17, on the
                        // activity, before the task is created.
                        if (activity.isNew) {
                            activity.requestType = 30;
                        } else {
                            activity.requestType = 17;
                        }
                        new ApiTask(activity, 10).execute(new Void[0]);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
