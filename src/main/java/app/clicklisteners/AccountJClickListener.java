package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.setting_service_provider.ActivityListAccountJ;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditAccount;

/**
 * Buttons of the bank account list (ActivityListAccountJ): actionId 0 closes the list, any other value opens
 * the account editor for a new account ("New").
 */
public final class AccountJClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListAccountJ activity;

    public AccountJClickListener(ActivityListAccountJ activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            default:
                Intent intent = new Intent(this.activity, ActivityRecordEditAccount.class);
                intent.putExtra("New", true);
                this.activity.startActivity(intent);
                return;
        }
    }
}
