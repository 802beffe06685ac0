/*
 * Handles the two buttons of the delete-admission screen. Action 0 closes the screen. Any other
 * action reads the text field, validates it, and either shows an error alert or starts a
 * ServerTask built with the activity. The outcome is passed through activity fields: adminId holds
 * the text or null, and confirmed records whether the field was left empty. Both are set before
 * the task is created.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ServerTask;
import app.settings.CancelClickListener;
import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityDeleteMyAdm;

public final class DeleteAdmClickListener implements View.OnClickListener
{
    public final ActivityDeleteMyAdm activity;
    public final int action;

    public DeleteAdmClickListener(ActivityDeleteMyAdm activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        boolean ok;
        String str;
        switch (action)
        {

            case 0:
            {
                final int NO_VALUE = ActivityDeleteMyAdm.NO_VALUE;
                activity.finish();
                return;
            }


            default:
            {
                final int NO_VALUE = ActivityDeleteMyAdm.NO_VALUE;

                // The keyboard is hidden only when some view has focus and the service was found,
                // so nothing is dereferenced when either is missing.
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (activity.getCurrentFocus() != null)
                {
                    if (imm != null)
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }


                activity.adminId = DigitsFormatter.getInputText(activity.reasonInput);


                ok = true;

                str = "";

                // An empty field is accepted and sets confirmed to true. A non-empty one must be
                // at least 24 characters. For example, 10 characters leaves confirmed false, adds
                // a resource message to str and sets ok to false.
                if (!activity.adminId.isEmpty())
                {

                    activity.confirmed = false;


                    if (activity.adminId.length() < 24)
                    {
                        str += activity.getString(2131755285);
                        ok = false;
                    }
                }
                else
                    activity.confirmed = true;


                // Only a failed check reaches the alert. It shows the collected message, and its
                // one button uses CancelClickListener.
                if (!ok)
                {
                    final AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                    adb.setMessage(str);
                    adb.setTitle(Global.appContext.getString(2131755326));

                    adb.setPositiveButton(Global.appContext.getString(2131755209), new CancelClickListener());


                    adb.show();


                }


                if (ok)
                {
                    // An empty field leaves adminId null. Otherwise adminId is rebuilt from a
                    // resource-string prefix plus the trimmed raw text of reasonInput, not from
                    // the value getInputText returned.
                    if (activity.confirmed)
                        activity.adminId = null;
                    else
                        activity.adminId = activity.getString(2131755464) + activity.reasonInput.getText().toString().trim();


                    // The task is started only after validation passes, so it never runs alongside
                    // the error alert.
                    new ServerTask(activity).execute();
                }


                return;
            }
        }
    }


}
