/*
 * Drives the filter screen for reserved admissions. Codes 1 and 2 clear a text field, and code 0
 * closes the screen. Codes 3 and 4 write 13 or 14 to Global.category and then open the date-time
 * picker, always in that order. The default case builds a four-string filter array, finishes any
 * open admissions list and starts a fresh one with the filter.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.listeners.DigitsFormatter;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityFilterListMyAdmReserved;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;

public final class FilterClickListener implements View.OnClickListener
{
    public final ActivityFilterListMyAdmReserved activity;
    public final int action;

    public FilterClickListener(ActivityFilterListMyAdmReserved activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {

            case 0:
            {
                final int NO_VALUE = ActivityFilterListMyAdmReserved.NO_VALUE;
                activity.finish();
                return;
            }


            case 1:
            {
                activity.fromInput.setText("");
                return;
            }


            case 2:
            {
                activity.toInput.setText("");
                return;
            }


            case 3:
            {
                final int NO_VALUE = ActivityFilterListMyAdmReserved.NO_VALUE;
                Global.category = 13;

                activity.openDateTimePicker();
                return;
            }


            case 4:
            {
                final int NO_VALUE = ActivityFilterListMyAdmReserved.NO_VALUE;
                Global.category = 14;

                activity.openDateTimePicker();
                return;
            }

            default:
            {
                final int NO_VALUE = ActivityFilterListMyAdmReserved.NO_VALUE;

                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (activity.getCurrentFocus() != null)
                {
                    if (imm != null)
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }


                // The slot order is fixed. Slots 0 and 1 hold the two text fields, and slots 2 and
                // 3 hold the two dates kept on the activity. The array goes to the list as the
                // "ActionFilter" extra.
                String[] filters = new String[4];


                filters[0] = DigitsFormatter.getInputText(activity.fromInput);
                filters[1] = DigitsFormatter.getInputText(activity.toInput);


                filters[2] = activity.fromDate;
                filters[3] = activity.toDate;



                // This path sets debugMode to true, while the dashboard's admissions entry sets it
                // to false. The flag therefore depends on which route opened the list.
                Global.debugMode = true;

                Intent intent;

                // Any running admissions list is finished through its static instance before the
                // new one starts. An exception there is only printed, and the new list still
                // opens.
                if (ActivityListMyAdmissions.instance != null)
                {
                    Activity admissionList = ActivityListMyAdmissions.instance;

                    try
                    {
                        admissionList.finish();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                intent = new Intent(activity, ActivityListMyAdmissions.class);
                intent.putExtra("ActionFilter", filters);
                activity.startActivity(intent);

                // The filter screen finishes itself once the list has been started.
                activity.finish();

                return;
            }
        }
    }
}
