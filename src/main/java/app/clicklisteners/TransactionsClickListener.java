package app.clicklisteners;

import android.view.View;

import admission.ApiTask;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountTransactions;

/**
 * Buttons of the account transactions screen. actionId 0 closes it, 1 picks the start date
 * (category 13) and 2 the end date (category 14) through the date-time picker, and any other value
 * loads the transactions of the chosen range (ApiTask 2).
 */
public final class TransactionsClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListAccountTransactions activity;

    public TransactionsClickListener(ActivityListAccountTransactions activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                activity.finish();
                return;
            case 1:
                Global.category = 13;
                activity.openDateTimePicker();
                return;
            case 2:
                Global.category = 14;
                activity.openDateTimePicker();
                return;
            default:
                new ApiTask(activity, 2).execute(new Void[0]);
        }
    }
}
