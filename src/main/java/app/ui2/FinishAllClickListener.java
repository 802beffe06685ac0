/*
 * Handles taps on the payment result screen: mode 0 forwards the tap to okBtn, and any other mode
 * closes the booking and bank screens still open and then this screen, without starting a new one.
 * Global.cacheVersion is set to 11 first and is not changed afterwards here.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityReserveTemp;
import net.fensalix.fensalix.user.ActivityResultPayment;
import net.fensalix.fensalix.user.ActivityShowWebBank;

/**
 * Click listener for {@link ActivityResultPayment}.
 */
public final class FinishAllClickListener implements View.OnClickListener {

    public final ActivityResultPayment payment;
    public final int mode;

    public FinishAllClickListener(ActivityResultPayment payment, int mode) {
        this.payment = payment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                payment.okBtn.performClick();
                return;
            default:
                Global.cacheVersion = 11;
                // Unlike the other result listeners, the user dashboard is finished here only when
                // the session code is above 0, so for code 0 it stays open as the screen the user
                // returns to.
                if (ActivityDashboardUser.instance != null && Global.sessionState.code > 0) {
                    // A failing finish is printed and skipped, so the remaining screens are still
                    // closed.
                    try {
                        ActivityDashboardUser.instance.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Activity activityListAdmSp = ActivityListAdmSp.instance;
                if (activityListAdmSp != null) {
                    try {
                        activityListAdmSp.finish();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                Activity activityReserveTemp = ActivityReserveTemp.instance;
                if (activityReserveTemp != null) {
                    try {
                        activityReserveTemp.finish();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                Activity activityShowWebBank = ActivityShowWebBank.instance;
                if (activityShowWebBank != null) {
                    try {
                        activityShowWebBank.finish();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                // This screen is always finished last on this path, after the screens below it on
                // the stack.
                payment.finish();
                return;
        }
    }
}
