/*
 * Handles the two buttons of the get-admission screen. Action 0 closes it. Any other action sets
 * awaitingReturn on the activity, blanks Global.selectedItem.title, sets Global.category to 2 and
 * starts the public list, the same steps as the dashboard's default branch.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityGetAdmission;

public final class GetAdmissionClickListener implements View.OnClickListener
{
    public final ActivityGetAdmission activity;
    public final int action;

    public GetAdmissionClickListener(ActivityGetAdmission activity, int action)
    {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v)
    {
        final ActivityGetAdmission activity;
        switch (action)
        {

            case 0:
            {
                activity = this.activity;
                activity.finish();
                return;
            }


            default:
            {
                activity = this.activity;
                // The flag is set before startActivity, so it is already true while the list is in
                // front.
                activity.awaitingReturn = true;

                Global.selectedItem.title = "";
                Global.category = 2;


                Intent intent = new Intent(activity, ActivityListPublicJ.class);
                activity.startActivity(intent);
                return;
            }

        }
    }
}
