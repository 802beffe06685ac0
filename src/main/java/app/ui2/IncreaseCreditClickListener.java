/*
 * Handles the increase-credit screen. Action 0 resets the Global selection and closes it. Any
 * other action hides the keyboard, stores the entered amount on activity.creditAmount and, if it
 * is non-empty, starts ServerTask 6 with the activity. An empty amount only recolors the input's
 * hint and sends nothing.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ServerTask;
import app.text2.ApiDateUtils;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityIncreaseCreditJ;

public final class IncreaseCreditClickListener implements View.OnClickListener
{
    public final ActivityIncreaseCreditJ activity;
    public final int action;

    public IncreaseCreditClickListener(ActivityIncreaseCreditJ activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        ActivityIncreaseCreditJ _activity;
        switch (action)
        {

            case 0:
            {
                _activity = activity;
                Global.resetSelection();
                _activity.finish();
                return;
            }


            default:
            {

                _activity = activity;

                InputMethodManager imm = (InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (_activity.getCurrentFocus() != null)
                {
                    if (imm != null)
                        imm.hideSoftInputFromWindow(_activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }


                _activity.creditAmount = DigitsFormatter.getInputText(_activity.creditInput);


                if (_activity.creditAmount.isEmpty())
                {
                    int color = _activity.getColor(2131100235);
                    _activity.creditInput.setHintTextColor(color);
                }
                else
                {
                    // On API 21 and up the stored amount is reduced to digits only. On older
                    // versions the getInputText result is kept as is. Either way it is on the
                    // activity before the task is created.
                    if (Global.sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        _activity.creditAmount = ApiDateUtils.keepDigitsOnly(_activity.creditAmount);
                    }

                    new ServerTask(6, _activity).execute();
                }

                return;
            }

        }
    }
}
