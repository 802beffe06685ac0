/*
 * Holds the views of one list row: a container, an icon and title, subtitle and price text; this
 * constructor assigns none of them.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public LinearLayout container;
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
