/*
 * Handles taps on the credit payment result screen: mode 0 forwards the tap to its OK button, and
 * any other mode closes the dashboard and account screens still open, then starts the dashboard
 * that matches Global.sessionState.code and closes itself. Each finish runs in its own try, so one
 * failing screen is logged and the others are still closed. Global.cacheVersion holds 11 while
 * screens close and is set to 5 just before the new dashboard starts.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityIncreaseCreditJ;
import net.fensalix.fensalix.user.ActivityProfile;
import net.fensalix.fensalix.user.ActivityResultPaymentCredit;
import net.fensalix.fensalix.user.ActivityWallet;

/**
 * Click listener for {@link ActivityResultPaymentCredit}.
 */
public final class DashboardNavClickListener implements View.OnClickListener {

    public final ActivityResultPaymentCredit credit;
    /**
     * Chosen by the creator; 0 means forward to okBtn, every other value runs the close-and-return
     * path.
     */
    public final int mode;

    public DashboardNavClickListener(ActivityResultPaymentCredit credit, int mode) {
        this.credit = credit;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                credit.okBtn.performClick();
                return;
            default:
                Global.cacheVersion = 11;
                // Session code 0 closes only the user dashboard, 1 or 3 the clinic dashboard, and
                // 2 the secretary dashboard, matching the dashboard reopened below.
                if (ActivityDashboardUser.instance != null && Global.sessionState.code == 0) {
                    try {
                        ActivityDashboardUser.instance.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (ActivityDashboardSpClinic.current != null) {
                    int i = Global.sessionState.code;
                    if (i == 1 || i == 3) {
                        try {
                            ActivityDashboardSpClinic.current.finish();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                if (ActivityDashboardSecretary.current != null && Global.sessionState.code == 2) {
                    try {
                        ActivityDashboardSecretary.current.finish();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // Each static instance is copied to a local first, so the null check and the
                // finish call use the same reference.
                Activity activityProfile = ActivityProfile.instance;
                if (activityProfile != null) {
                    try {
                        activityProfile.finish();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                Activity activityWallet = ActivityWallet.instance;
                if (activityWallet != null) {
                    try {
                        activityWallet.finish();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                Activity activityIncreaseCredit = ActivityIncreaseCreditJ.instance;
                if (activityIncreaseCredit != null) {
                    try {
                        activityIncreaseCredit.finish();
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                }
                Global.cacheVersion = 5;
                // Code 0 reopens the user dashboard, 2 the secretary dashboard, and any other
                // value, such as 1 or 3, the clinic dashboard.
                int i2 = Global.sessionState.code;
                if (i2 == 0) {
                    credit.startActivity(new Intent(credit, ActivityDashboardUser.class));
                } else if (i2 == 2) {
                    credit.startActivity(new Intent(credit, ActivityDashboardSecretary.class));
                } else {
                    credit.startActivity(new Intent(credit, ActivityDashboardSpClinic.class));
                }
                // Closing this screen last keeps it from staying on the back stack under the new
                // dashboard.
                credit.finish();
                return;
        }
    }
}
