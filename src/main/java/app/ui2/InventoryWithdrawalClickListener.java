/*
 * Handles the withdrawal screen. Action 0 resets the Global selection and closes it, and action 1
 * opens the public list with category 9. Any other action reads two inputs onto the activity, with
 * pendingNote from amountInput and pendingName from creditInput. It then runs every check and,
 * only if all pass, normalises both values and starts ApiTask 18 with the activity.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ApiTask;
import app.settings.ErrorDialog;
import app.text2.ApiDateUtils;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityInventoryWithdrawalJ;

public final class InventoryWithdrawalClickListener implements View.OnClickListener
{
    public final ActivityInventoryWithdrawalJ activity;
    public final int action;

    public InventoryWithdrawalClickListener(ActivityInventoryWithdrawalJ activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        String msg;

        switch (action)
        {

            case 0:
            {
                final int NO_VALUE = ActivityInventoryWithdrawalJ.NO_VALUE;

                Global.resetSelection();
                activity.finish();
                return;
            }

            case 1:
            {
                final int NO_VALUE = ActivityInventoryWithdrawalJ.NO_VALUE;


                Global.category = 9;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            }

            default:
            {
                final int NO_VALUE = ActivityInventoryWithdrawalJ.NO_VALUE;

                ActivityInventoryWithdrawalJ activity = this.activity;

                String processAccount, txCode;
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (activity.getCurrentFocus() != null)
                {
                    if (imm != null)
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }


                txCode = DigitsFormatter.getInputText(activity.amountInput);


                processAccount = DigitsFormatter.getInputText(activity.creditInput);

                // Both values are stored before validation, so the activity holds the raw input
                // even when the request is blocked.
                activity.pendingNote = txCode;
                activity.pendingName = processAccount;



                boolean ok = true;


                // A balance equal to this resource string blocks the request and recolors the
                // balance hint, just as an empty field does.
                if (activity.balance.equals(activity.getString(2131755787)))
                {
                    int color = activity.getColor(2131100235);
                    activity.balanceText.setHintTextColor(color);
                    ok = false;
                }


                if (activity.pendingName.isEmpty())
                {
                    int color = activity.getColor(2131100235);
                    activity.creditInput.setHintTextColor(color);
                    ok = false;
                }


                // An empty note only recolors its hint. A non-empty note shorter than 16
                // characters opens an ErrorDialog instead; for example, 12 characters shows the
                // dialog and starts no task. The checks do not stop early, so several problems can
                // be flagged in one tap.
                if (activity.pendingNote.isEmpty())
                {
                    int color = activity.getColor(2131100235);
                    activity.amountInput.setHintTextColor(color);
                    ok = false;
                }
                else
                if (activity.pendingNote.length() < 16)
                {
                    msg = activity.getString(2131755281);

                    activity.dialog = new ErrorDialog(activity, activity.loadingHelper, null, msg, -101, 9, 19);
                    activity.dialog.show();
                    ok = false;
                }

                if (ok)
                {
                    // The note is always converted to Latin digits, while pendingName is reduced
                    // to digits only on API 21 and up. Both changes happen before ApiTask 18 is
                    // created.
                    activity.pendingNote = ApiDateUtils.toLatinDigits(activity.pendingNote);

                    if (Global.sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        activity.pendingName = ApiDateUtils.keepDigitsOnly(activity.pendingName);
                    }



                       new ApiTask(activity, 18).execute();

                }

                return;
            }

        }
    }
}
