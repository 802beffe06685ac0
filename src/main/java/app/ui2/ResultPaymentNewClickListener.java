/*
 * Handles taps on the new payment result screen: mode 0 forwards the tap to payBtn, and any other
 * mode unwinds the whole booking flow and returns the user to a fresh dashboard. That path sets
 * Global.cacheVersion to 11, closes the dashboard that matches Global.sessionState.code, then
 * finishes each open list, search, reservation, bank, profile, admissions, favorites, wallet and
 * credit screen found in its static instance field, sets cacheVersion to 5, starts the matching
 * dashboard and finishes itself. Each finish sits in its own try, so a failure is printed and the
 * next screen is still handled.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityIncreaseCreditJ;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityProfile;
import net.fensalix.fensalix.user.ActivityReserveTemp;
import net.fensalix.fensalix.user.ActivityResultPaymentNew;
import net.fensalix.fensalix.user.ActivityScListSections;
import net.fensalix.fensalix.user.ActivityScListSp;
import net.fensalix.fensalix.user.ActivityShowWebBank;
import net.fensalix.fensalix.user.ActivityWallet;

/**
 * Click listener for {@link ActivityResultPaymentNew}.
 */
public final class ResultPaymentNewClickListener implements View.OnClickListener {

    public final ActivityResultPaymentNew resultPayment;
    /**
     * 0 forwards to the pay button; every other value takes the unwind path.
     */
    public final int mode;

    public ResultPaymentNewClickListener(ActivityResultPaymentNew resultPayment, int mode) {
        this.resultPayment = resultPayment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                resultPayment.payBtn.performClick();
                return;
            default:
                Global.cacheVersion = 11;
                // Only the dashboard for the current session code is closed here: 0 the user one,
                // 1 or 3 the clinic one, 2 the secretary one, which is the same one started again
                // at the end.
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
                // From here on, screens are closed whatever the session code; a null instance is
                // skipped, so screens never opened cost nothing.
                Activity activityListSp = ActivityListSp.instance;
                if (activityListSp != null) {
                    try {
                        activityListSp.finish();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                Activity activityScListSp = ActivityScListSp.instance;
                if (activityScListSp != null) {
                    try {
                        activityScListSp.finish();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                Activity activityScListSections = ActivityScListSections.instance;
                if (activityScListSections != null) {
                    try {
                        activityScListSections.finish();
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                }
                Activity activityListAdmSp = ActivityListAdmSp.instance;
                if (activityListAdmSp != null) {
                    try {
                        activityListAdmSp.finish();
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
                // The reservation and bank screens are closed along with the lists, so returning
                // from the dashboard cannot land back inside the payment flow.
                Activity activityReserveTemp = ActivityReserveTemp.instance;
                if (activityReserveTemp != null) {
                    try {
                        activityReserveTemp.finish();
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                }
                Activity activityShowWebBank = ActivityShowWebBank.instance;
                if (activityShowWebBank != null) {
                    try {
                        activityShowWebBank.finish();
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                }
                // Account screens are closed as well, so the new dashboard starts from a clean
                // stack.
                Activity activityProfile = ActivityProfile.instance;
                if (activityProfile != null) {
                    try {
                        activityProfile.finish();
                    } catch (Exception e10) {
                        e10.printStackTrace();
                    }
                }
                Activity activityListMyAdmissions = ActivityListMyAdmissions.instance;
                if (activityListMyAdmissions != null) {
                    try {
                        activityListMyAdmissions.finish();
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                }
                Activity activityLisMyFavorites = ActivityLisMyFavorites.instance;
                if (activityLisMyFavorites != null) {
                    try {
                        activityLisMyFavorites.finish();
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    }
                }
                Activity activityGetAdmission = ActivityGetAdmission.instance;
                if (activityGetAdmission != null) {
                    try {
                        activityGetAdmission.finish();
                    } catch (Exception e13) {
                        e13.printStackTrace();
                    }
                }
                Activity activityWallet = ActivityWallet.instance;
                if (activityWallet != null) {
                    try {
                        activityWallet.finish();
                    } catch (Exception e14) {
                        e14.printStackTrace();
                    }
                }
                Activity activityIncreaseCredit = ActivityIncreaseCreditJ.instance;
                if (activityIncreaseCredit != null) {
                    try {
                        activityIncreaseCredit.finish();
                    } catch (Exception e15) {
                        e15.printStackTrace();
                    }
                }
                // cacheVersion is set back to 5 only after every close above, just before the new
                // dashboard starts.
                Global.cacheVersion = 5;
                // Code 0 starts the user dashboard, 2 the secretary one, and any other value, 1
                // and 3 among them, the clinic one.
                int i2 = Global.sessionState.code;
                if (i2 == 0) {
                    resultPayment.startActivity(new Intent(resultPayment, ActivityDashboardUser.class));
                } else if (i2 == 2) {
                    resultPayment.startActivity(new Intent(resultPayment, ActivityDashboardSecretary.class));
                } else {
                    resultPayment.startActivity(new Intent(resultPayment, ActivityDashboardSpClinic.class));
                }
                // Finishing itself last leaves the newly started dashboard on top with this screen
                // gone from the stack.
                resultPayment.finish();
                return;
        }
    }
}
