/*
 * Handles a button on the in-person reservation screen, picking its behaviour from the action
 * given at construction. Action 0 closes the screen. Any other action hides the keyboard, copies
 * the three inputs into the activity's feeData and checks them. Each empty field gets its hint
 * turned black, and a non-empty phone that fails AppUtils.isValidMobileNumber raises a warning
 * dialog. ApiTask with code 1 is started only when every check passes.
 */
package admission;

import app.util.AppUtils;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.settings.CancelClickListener;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityReservationInPerson;

public final class ReservationInPersonClickListener implements View.OnClickListener{
    public final int action;
    public final ActivityReservationInPerson person;

    public ReservationInPersonClickListener(ActivityReservationInPerson person, int action) {
        this.action = action;
        this.person = person;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                person.finish();
                break;
            default:
                // The keyboard is hidden only when a view has focus and the service was returned,
                // since getCurrentFocus can give null.
                InputMethodManager mgr = (InputMethodManager) person.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (person.getCurrentFocus() != null && mgr != null) {
                    mgr.hideSoftInputFromWindow(person.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                ReservationForm feeData = person.feeData;
                feeData.name = DigitsFormatter.readText(person.firstInput);
                feeData.mobile = DigitsFormatter.readText(person.secondInput);
                feeData.phone = DigitsFormatter.readText(person.thirdInput);
                // All three fields are checked instead of stopping at the first empty one, so
                // every missing field is marked in the same click.
                boolean validInfo = true;
                if (feeData.name.isEmpty()) {
                    person.firstInput.setHintTextColor(person.getColor(R.color.colorBlack));
                    validInfo = false;
                }
                if (feeData.mobile.isEmpty()) {
                    person.secondInput.setHintTextColor(person.getColor(R.color.colorBlack));
                    validInfo = false;
                }
                if (feeData.phone.isEmpty()) {
                    person.thirdInput.setHintTextColor(person.getColor(R.color.colorBlack));
                    validInfo = false;
                } else {
                    // This accepts 11 characters whose value lies between 9000000000 and
                    // 9999999999. That means one leading 0 (or a +, which the number parse accepts)
                    // followed by ten digits starting with 9, e.g. "09000000000".
                    if (!AppUtils.isValidMobileNumber(feeData.phone)) {
                        // The warning only shows a dialog and the screen is not closed, so the
                        // entered values stay in place for correction.
                        String message = person.getString(R.string.no_valid_mobile);
                        AlertDialog.Builder altBx = new AlertDialog.Builder(person);
                        altBx.setMessage(message);
                        altBx.setTitle(Global.appContext.getString(R.string.warning_button));
                        altBx.setPositiveButton(Global.appContext.getString(R.string.ok_button), new CancelClickListener());
                        altBx.show();
                        validInfo = false;
                    }
                }
                if (validInfo) {
                    new ApiTask(person, 1).execute();
                }
                break;
        }
    }
}
