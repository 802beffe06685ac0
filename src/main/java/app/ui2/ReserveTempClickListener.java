/*
 * Handles taps on the temporary reservation screen by mode: 0 closes it, 1 and 3 start server task
 * type 8 with different actions, 2 opens the screen for booking another person, and any other mode
 * opens the new payment result screen.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityReserveTemp;
import net.fensalix.fensalix.user.ActivityResultPaymentNew;
import net.fensalix.fensalix.user.ActivitySelectAdmOther;
import admission.ServerTask;

/**
 * Click listener for {@link ActivityReserveTemp}.
 */
public final class ReserveTempClickListener implements View.OnClickListener {

    public final ActivityReserveTemp activity;
    public final int mode;

    public ReserveTempClickListener(ActivityReserveTemp activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Modes 1 and 2 set these two backgrounds the opposite way around, so the layouts
                // show which of the two was picked last.
                activity.feeLayout.setBackgroundResource(2131231022);
                activity.preFactorLayout.setBackgroundResource(2131231021);
                // Cases 1 and 3 start the same task type 8 and differ only in the action
                // assigned just before it.
                activity.action = 37;
                new ServerTask(8, activity).execute();
                return;
            case 2:
                activity.feeLayout.setBackgroundResource(2131231021);
                activity.preFactorLayout.setBackgroundResource(2131231022);
                // Selection state is cleared and cacheVersion set to 21 before the other person's
                // details screen starts.
                Global.resetSelection();
                Global.cacheVersion = 21;
                activity.startActivity(new Intent(activity, ActivitySelectAdmOther.class));
                return;
            case 3:
                // Mode 3 also turns debugMode off before its task runs.
                Global.debugMode = false;
                activity.action = 29;
                new ServerTask(8, activity).execute();
                return;
            default:
                Intent intent = new Intent(activity, ActivityResultPaymentNew.class);
                // The payment screen gets the key of preFactorData's entry as its url extra.
                intent.putExtra("url", activity.preFactorData.entry.key);
                activity.startActivity(intent);
                return;
        }
    }
}
