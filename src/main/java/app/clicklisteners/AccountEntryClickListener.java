package app.clicklisteners;

import android.content.Context;
import android.view.View;

import app.background.tasks.MultiTypeAdapter;
import model.AccountItem;

/**
 * Row buttons of the second bank account list: action 0 opens the account editor, 1 the
 * account's transactions (the same screens as AccountEditClickListener), started from the list
 * screen that owns the adapter.
 */
public final class AccountEntryClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final AccountItem item;
    public final int action;

    public AccountEntryClickListener(MultiTypeAdapter adapter, AccountItem item, int action) {
        this.adapter = adapter;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AccountEditClickListener.open((Context) adapter.owner, item, action);
    }
}
