/*
 * Handles taps on the wallet screen: mode 0 closes it, mode 1 clears the global selection and
 * opens withdrawal, and any other mode opens credit increase, leaving the wallet open beneath.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityIncreaseCreditJ;
import net.fensalix.fensalix.user.ActivityInventoryWithdrawalJ;
import net.fensalix.fensalix.user.ActivityWallet;

/**
 * Click listener for {@link ActivityWallet}.
 */
public final class WalletClickListener implements View.OnClickListener {

    public final ActivityWallet activity;
    public final int mode;

    public WalletClickListener(ActivityWallet activity, int mode) {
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
                // Selection state is cleared before withdrawal starts, so no earlier choice
                // carries over into it.
                Global.resetSelection();
                activity.startActivity(new Intent(activity, ActivityInventoryWithdrawalJ.class));
                return;
            default:
                activity.startActivity(new Intent(activity, ActivityIncreaseCreditJ.class));
                return;
        }
    }
}
