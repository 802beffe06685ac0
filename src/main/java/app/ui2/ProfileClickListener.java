/*
 * Carries out one profile-screen action per click, chosen by the code fixed at construction. Codes
 * 0 to 3 and 6 open in-app screens (edit info, wallet, admissions, favorites, mobile change), 4
 * and 5 open web pages, and any other code logs out. Several branches first reset shared selection
 * state in Global. The admissions branch also sets static flags there before navigating.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityEditInfoJ;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityProfile;
import net.fensalix.fensalix.user.ActivityWallet;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 select a screen or a page; any other value, for example 7, falls to the default
     * branch and logs the user out.
     */
    public final int action;
    public final ActivityProfile profile;

    public ProfileClickListener(ActivityProfile profile, int action) {
        this.action = action;
        this.profile = profile;
    }
    private final void dispatchClick(View view) {
        Intent intent;
        int i = this.action;
        ActivityProfile activityProfile = profile;
        // The cases are not in numeric order, so the default branch sits between 1 and 5; a new
        // code needs its own case, or it will log out.
        switch (i) {
            case 0:
                ActivityProfile current = ActivityProfile.instance;
                activityProfile.getClass();
                net.fensalix.fensalix.general.Global.resetSelection();
                intent = new Intent(activityProfile, ActivityEditInfoJ.class);
                activityProfile.startActivity(intent);
                return;

            case 2:
                current = ActivityProfile.instance;
                net.fensalix.fensalix.general.Global.resetSelection();
                // debugMode and cacheVersion are static, so false and 5 stay set after this screen
                // opens until other code changes them.
                net.fensalix.fensalix.general.Global.debugMode = false;
                net.fensalix.fensalix.general.Global.cacheVersion = 5;
                intent = new Intent(activityProfile, ActivityListMyAdmissions.class);
                activityProfile.startActivity(intent);
                return;

            case 1:
                current = ActivityProfile.instance;
                activityProfile.getClass();
                intent = new Intent(activityProfile, ActivityWallet.class);
                activityProfile.startActivity(intent);
                return;

            case 3:
                current = ActivityProfile.instance;
                activityProfile.getClass();
                net.fensalix.fensalix.general.Global.resetSelection();
                intent = new Intent(activityProfile, ActivityLisMyFavorites.class);
                activityProfile.startActivity(intent);
                return;

            case 6:
                current = ActivityProfile.instance;
                activityProfile.getClass();
                // The intent is kept in the profile's launchIntent; the NewMobile extra is what
                // sets this launch apart from the logout branch's Login launch of the same screen.
                activityProfile.launchIntent = new Intent(activityProfile, GetMobileActivityJ.class);
                activityProfile.launchIntent.putExtra("NewMobile", true);
                activityProfile.startActivity(activityProfile.launchIntent);
                return;

            default:
                // Log out: close open dashboards, clear stored preferences and go back to login
                current = ActivityProfile.instance;
                activityProfile.getClass();

                // Each dashboard is reached through its static field and finished only if set; an
                // exception is logged and the logout goes on.
                Activity clinicDashboard = ActivityDashboardSpClinic.current;
                if (clinicDashboard != null) {
                    try {
                        clinicDashboard.finish();
                    } catch (Exception ex) {
                        Log.e("ContentValues", "Error Exception", ex);
                    }
                }

                Activity userDashboard = ActivityDashboardUser.instance;
                if (userDashboard != null) {
                    try {
                        userDashboard.finish();
                    } catch (Exception ex) {
                        Log.e("ContentValues", "Error Exception", ex);
                    }
                }

                net.fensalix.fensalix.general.Global.preferencesEditor.clear();
                // commit writes the cleared preferences synchronously, so they are empty before
                // the login screen starts.
                net.fensalix.fensalix.general.Global.preferencesEditor.commit();
                activityProfile.launchIntent = new Intent(activityProfile, GetMobileActivityJ.class);
                activityProfile.launchIntent.putExtra("Login", true);
                activityProfile.startActivity(activityProfile.launchIntent);
                // Finishing the profile last keeps it from staying behind the login screen.
                activityProfile.finish();
                return;

            case 5:
                current = ActivityProfile.instance;
                activityProfile.getClass();
                // An implicit VIEW intent lets any app that handles web links show the page.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.clinicportal.example/#/Rules"));
                activityProfile.startActivity(intent);
                return;

            case 4:
                current = ActivityProfile.instance;
                activityProfile.getClass();
                intent = new Intent("android.intent.action.VIEW",Uri.parse("https://www.clinicportal.example//#/CallMe"));
                activityProfile.startActivity(intent);
                return;
        }
    }

    @Override
    public final void onClick(View v) {
        dispatchClick(v);
    }
}
