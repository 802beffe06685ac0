/*
 * Routes taps on the user dashboard to other screens. Each button gets its own listener built with
 * a fixed action code, and onClick switches on that code. The targets are the profile, wallet,
 * admissions, favourites or public-list activity, or a web page shown by whatever app handles it.
 * Some branches first reset or write fields on Global, the static state shared across screens, and
 * they do it before startActivity so the values are already in place when the next screen is
 * created.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityProfile;
import net.fensalix.fensalix.user.ActivityWallet;

public final class DashboardClickListener implements View.OnClickListener
{
    public final ActivityDashboardUser activity;
    /**
     * Fixed at construction. Values 0 to 4 each pick one screen, and any other value falls to the
     * public-list branch.
     */
    public final int action;

    public DashboardClickListener(ActivityDashboardUser a, int act)
    {
        action = act;
        activity = a;
    }

    @Override
    public final void onClick(View v)
    {
        ActivityDashboardUser _activity;

        switch (action)
        {

            case 0:
            {
                _activity = activity;
                 _activity.startActivity(new Intent(_activity, ActivityProfile.class));
                return;
            }


            case 1:
            {
                _activity = activity;

                 final String url = "https://www.booking-portal.example//#/CallMe";
                 // ACTION_VIEW with a parsed URI names no class of this app, so the system chooses
                 // which installed app shows the page.
                 _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return;

            case 2:
            {
                _activity = activity;
                 _activity.startActivity(new Intent(_activity, ActivityWallet.class));
                return;
            }


            case 3:
            {
                _activity = activity;


                // Global is cleared and two of its fields are set before startActivity, so the new
                // values already hold when the admissions list is created.
                Global.resetSelection();
                Global.debugMode = false;
                Global.cacheVersion = 5;
                 _activity.startActivity(new Intent(_activity, ActivityListMyAdmissions.class));
            }
            return;


            case 4:
            {
                _activity = activity;

                Global.resetSelection();
                _activity.startActivity(new Intent(_activity, ActivityLisMyFavorites.class));
                return;
            }

            default:
            {
                // Every action code other than 0 to 4 lands here. It marks the dashboard as
                // awaiting a return, then blanks the selected title and sets category 2 on Global
                // before the public list starts.
                activity.awaitingReturn = true;


                Global.selectedItem.title = "";
                Global.category = 2;

                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            }
        }
    }
}
