/*
 * Click handler for an account row that opens one of two screens for the same AccountItem. The
 * constructor used fixes the mode for the listener's lifetime. Mode 0 sends every account field to
 * AccountActivity as an ordered list of strings. Any other mode sends only the id to
 * AccountTurnoverActivity.
 */
package app.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import model.AccountItem;
import net.fensalix.fensalix.doctor.setting.lists.AccountTurnoverActivity;
import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;

public final class AccountClickListener implements View.OnClickListener {

    // 0 opens the account editor, any other value opens the turnover list
    public final int mode;
    public final Context context;
    public final AccountItem item;

    // Constructor for mode 0
    public AccountClickListener(AccountItem item, Context ctx) {
        this.mode = 0;
        this.item = item;
        this.context = ctx;
    }

    // Constructor for mode 1
    public AccountClickListener(Context ctx, AccountItem item) {
        this.mode = 1;
        this.context = ctx;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The seven values go in this fixed order, so each position always holds the same
                // field; an id of 42 is stored as the string "42" at index 0.
                ArrayList<String> values = new ArrayList<>();
                AccountItem account = item;
                values.add(String.valueOf(account.id));
                values.add(account.bank);
                values.add(account.name);
                values.add(account.idCode);
                values.add(account.key);
                values.add(account.code);
                values.add(account.number);

                Context currentContext = context;
                Intent accountIntent = new Intent(currentContext, AccountActivity.class);
                accountIntent.putExtra("UpdateAccount", values);
                currentContext.startActivity(accountIntent);
                break;
            }
            default: {
                Intent accountIntent2Item = new Intent(context, AccountTurnoverActivity.class);
                AccountItem account = item;
                // The turnover screen gets the id alone, as a string under "AccountTurnover", not
                // the whole list built in mode 0.
                accountIntent2Item.putExtra("AccountTurnover", String.valueOf(account.id));
                context.startActivity(accountIntent2Item);
                break;
            }
        }
    }
}
