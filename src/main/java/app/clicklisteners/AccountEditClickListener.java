package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import model.AccountItem;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountTransactions;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditAccount;

/**
 * Row buttons of the bank account list. The constructor's argument order picks the action:
 * (item, context) opens the account editor for this account, (context, item) opens the account's
 * transactions.
 */
public final class AccountEditClickListener implements View.OnClickListener {
    // 0 opens the editor, 1 the transactions list
    public final int mode;
    public final Context context;
    public final AccountItem item;

    public AccountEditClickListener(AccountItem item, Context context) {
        this.mode = 0;
        this.item = item;
        this.context = context;
    }

    public AccountEditClickListener(Context context, AccountItem item) {
        this.mode = 1;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        open(context, item, mode);
    }

    /**
     * Mode 0: the editor gets the account as the nine-entry "Edit" list it reads, in the order
     * of its inputs (national id, holder name, bank, account number, card number, IBAN, centre name,
     * centre id, account id).
     * Any other mode: the transactions list gets the account id ("AccountID").
     */
    static void open(Context context, AccountItem item, int mode) {
        if (mode == 0) {
            String[] values = new String[]{
                    String.valueOf(item.idCode), String.valueOf(item.name), String.valueOf(item.bank),
                    String.valueOf(item.number), String.valueOf(item.code), String.valueOf(item.key),
                    String.valueOf(item.scName), String.valueOf(item.scId), String.valueOf(item.id)};
            Intent intent = new Intent(context, ActivityRecordEditAccount.class);
            intent.putExtra("Edit", values);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ActivityListAccountTransactions.class);
            intent.putExtra("AccountID", Integer.parseInt(String.valueOf(item.id)));
            context.startActivity(intent);
        }
    }
}
