/*
 * Carries out one action per click on the secretary profile screen, chosen by the code fixed at
 * construction. Codes 0 to 4 and 7 open in-app screens (admission, edit info, wallet, admissions
 * list, favorites, mobile change), 5 and 6 open web pages, and any other code logs out. The
 * branches mirror the regular profile listener's with shifted codes plus a get-admission entry.
 * Logout here also closes the secretary dashboard.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityEditInfoJ;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityProfileSecretary;
import net.fensalix.fensalix.user.ActivityWallet;

public final class ProfileSecretaryClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7 each have a case; any other value, such as 8, logs out.
     */
    public final int action;
    public final ActivityProfileSecretary secretary;

    public ProfileSecretaryClickListener(ActivityProfileSecretary secretary, int action) {
        this.action = action;
        this.secretary = secretary;
    }
    private final void dispatchClick(View view) {
        Intent intent;
        int i = action;
        // Both fields are read into locals once, and every branch uses the local screen for its
        // intents and starts.
        ActivityProfileSecretary activityProfileSecretary = secretary;
        switch (i) {
            case 0:
                int defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();
                // Opening the admission screen does not reset the Global selection, unlike edit
                // info and favorites.
                intent = new Intent(activityProfileSecretary, ActivityGetAdmission.class);
                activityProfileSecretary.startActivity(intent);
                return;

            case 1:
                defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();
                net.fensalix.fensalix.general.Global.resetSelection();
                intent = new Intent(activityProfileSecretary, ActivityEditInfoJ.class);
                activityProfileSecretary.startActivity(intent);
                return;

            case 2:
                defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();
                intent = new Intent(activityProfileSecretary, ActivityWallet.class);
                activityProfileSecretary.startActivity(intent);
                return;

            case 3:
                defaultOption = ActivityProfileSecretary.defaultOption;
                net.fensalix.fensalix.general.Global.resetSelection();
                net.fensalix.fensalix.general.Global.debugMode = false;
                // As in the profile listener, the admissions list opens with debugMode false and
                // cacheVersion 5, static values that stay set afterwards.
                net.fensalix.fensalix.general.Global.cacheVersion = 5;
                intent = new Intent(activityProfileSecretary, ActivityListMyAdmissions.class);
                activityProfileSecretary.startActivity(intent);
                return;

            case 4:
                defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();
                net.fensalix.fensalix.general.Global.resetSelection();
                intent = new Intent(activityProfileSecretary, ActivityLisMyFavorites.class);
                activityProfileSecretary.startActivity(intent);
                return;

            case 5:
                defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();
                // A VIEW intent with a web URI lets any app that handles links open the contact
                // page; case 6 does the same for the rules page.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.clinicportal.example//#/CallMe"));
                activityProfileSecretary.startActivity(intent);
                return;

            case 6:
                defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.clinicportal.example/#/Rules"));
                activityProfileSecretary.startActivity(intent);
                return;

            case 7:
                defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();
                activityProfileSecretary.launchIntent = new Intent(activityProfileSecretary, GetMobileActivityJ.class);
                // NewMobile is the extra that sets this launch apart from logout's Login launch of
                // the same screen.
                activityProfileSecretary.launchIntent.putExtra("NewMobile", true);
                activityProfileSecretary.startActivity(activityProfileSecretary.launchIntent);
                return;

            default:
                // Log out: close open dashboards, clear stored preferences and go back to login
                defaultOption = ActivityProfileSecretary.defaultOption;
                activityProfileSecretary.getClass();

                // The clinic and user dashboards are finished only when their static references
                // are set, with errors printed so the logout continues.
                Activity clinicDashboard = ActivityDashboardSpClinic.current;
                if (clinicDashboard != null) {
                    try {
                        clinicDashboard.finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                Activity userDashboard = ActivityDashboardUser.instance;
                if (userDashboard != null) {
                    try {
                        userDashboard.finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // The secretary dashboard is finished as well; this call has no try around it.
                if (ActivityDashboardSecretary.current != null) {
                    ActivityDashboardSecretary.current.finish();
                }
                // As the profile listener's logout: the stored token goes with the preferences.
                net.fensalix.fensalix.general.Global.preferencesEditor.clear();
                // commit is synchronous, so the cleared preferences are written before login
                // starts.
                net.fensalix.fensalix.general.Global.preferencesEditor.commit();
                activityProfileSecretary.launchIntent = new Intent(activityProfileSecretary, GetMobileActivityJ.class);
                activityProfileSecretary.launchIntent.putExtra("Login", true);
                activityProfileSecretary.startActivity(activityProfileSecretary.launchIntent);
                // The profile finishes after launching login, so pressing back does not return to
                // it.
                activityProfileSecretary.finish();
                return;

        }
    }

    @Override
    public final void onClick(View v) {
        dispatchClick(v);
    }
}
