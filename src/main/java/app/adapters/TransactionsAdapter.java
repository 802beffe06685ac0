/*
 * Wraps one list and one fixed kind chosen at construction. onCreateViewHolder inflates the row
 * layout for that kind, and onBindViewHolder casts each item to the kind's class and copies its
 * fields into the row's text views. The list is read by reference on every count and bind, never
 * copied, so the caller must notify the adapter after changing it.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.holder.AccountClickListener;
import app.ui.holder.AccountViewHolder;
import app.ui.holder.TurnoverViewHolder;
import model.AccountItem;
import models.PaymentItem;
import net.fensalix.fensalix.R;
import wallet.TransactionItem;

/**
 * Money lists: kind 0 the patient's wallet transactions (TransactionItem), kind 1 the doctor's
 * bank accounts (AccountItem, with edit and turnover buttons), kind 2 the turnover (payments) of
 * one account (PaymentItem). Every item of the list must be of the kind's type.
 */
public final class TransactionsAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Fixed for the adapter's life. Every branch of create and bind keys on it, so one adapter
     * never mixes row types.
     */
    public final int kind;
    // The screen that shows the turnover list (kind 2 only)
    public final Activity activity;

    /**
     * Used for kinds 0 and 1; this constructor leaves activity null even if kind 2 is passed.
     */
    public TransactionsAdapter(ArrayList items, int kind) {
        this.items = items;
        this.kind = kind;
        this.activity = null;
    }

    /**
     * Always makes a turnover list (kind 2) and keeps the screen that hosts it.
     */
    public TransactionsAdapter(ArrayList items, Activity turnoverActivity) {
        this.items = items;
        this.kind = 2;
        this.activity = turnoverActivity;
    }

    @Override
    public final int getItemCount() {
        // Read live from the shared list, so the count follows whatever the owner has added or
        // removed since the last notify.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored because all rows of one adapter share the layout picked by kind.
        switch (kind) {
            case 0:
                return new TransactionViewHolder(inflater.inflate(R.layout.item_wallet_transaction, parent, false));
            case 1:
                return new AccountViewHolder(inflater.inflate(R.layout.item_account, parent, false));
            // Any kind other than 0 or 1, for example 2 or 5, gets the turnover row.
            default:
                return new TurnoverViewHolder(inflater.inflate(R.layout.item_account_turnover, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast of items.get(position) throws ClassCastException if an item is not the kind's
        // class, for example a PaymentItem in a kind-0 list.
        switch (kind) {
            case 0: {
                TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
                TransactionItem item = (TransactionItem) items.get(position);
                holder.amountView.setText(item.amount);
                holder.descriptionView.setText(item.description);
                holder.dateView.setText(item.date);
                holder.timeView.setText(item.time);
                break;
            }
            case 1: {
                AccountViewHolder holder = (AccountViewHolder) viewHolder;
                AccountItem account = (AccountItem) items.get(position);
                holder.nameView.setText(account.name);
                holder.emailView.setText(account.bank);
                holder.phoneView.setText(account.number);
                holder.addressView.setText(account.code);
                holder.cityView.setText(account.key);
                holder.countryView.setText(account.serviceCenterName);
                // Numbers go through String.valueOf because setText(int) would treat them as a
                // string resource id rather than as text.
                holder.balanceView.setText(String.valueOf(account.balance));
                holder.dateView.setText(String.valueOf(account.futureBalance));
                // Edit opens the account form, the second button the account's turnover list
                holder.editButton.setOnClickListener(new AccountClickListener(account, holder.itemView.getContext()));
                // New listeners are set on every bind, replacing the ones a recycled holder
                // carried, so a tap always acts on the account now shown.
                holder.deleteButton.setOnClickListener(new AccountClickListener(holder.itemView.getContext(), account));
                break;
            }
            // Covers kind 2 and any other value not matched above, matching onCreateViewHolder's
            // default.
            default: {
                TurnoverViewHolder holder = (TurnoverViewHolder) viewHolder;
                PaymentItem payment = (PaymentItem) items.get(position);
                holder.dateView.setText(payment.date);
                holder.amountView.setText(String.valueOf(payment.price));
                holder.typeView.setText(payment.fullName);
                holder.descriptionView.setText(payment.description);
                holder.referenceView.setText(payment.payaRefNumber);
                holder.statusView.setText(payment.status);
                holder.balanceView.setText(payment.payaStatusDesc);
                holder.feeView.setText(payment.invoiceUid);
                holder.debitView.setText(payment.subPaymentId);
                holder.creditView.setText(payment.admDate);
                holder.totalView.setText(payment.admId);
                break;
            }
        }
    }

    /**
     * One wallet transaction row: amount (with currency), description, solar date and time.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;
        public final TextView descriptionView;
        public final TextView dateView;
        public final TextView timeView;

        /**
         * Views are looked up once per holder, so later binds only set text.
         */
        public TransactionViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.transaction_amount);
            descriptionView = itemView.findViewById(R.id.transaction_description);
            dateView = itemView.findViewById(R.id.transaction_date);
            timeView = itemView.findViewById(R.id.transaction_time);
        }
    }
}
