package app.clicklisteners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the clinic's bank account lists. The adapter looks the ten text views up and fills the
 * fields after construction; some of them double as edit / turnover buttons.
 */
public class AccountEntryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView statusText;
    public TextView amountText;
    public TextView detailText;
    public TextView noteText;
    public TextView countText;
    public TextView priceText;
    public TextView extraText;

    public AccountEntryViewHolder(View itemView) {
        super(itemView);
    }
}
