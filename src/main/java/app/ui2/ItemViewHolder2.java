/*
 * Holds the title text, container and icon views of one list row on top of BaseViewHolder. The
 * constructor only passes the view up, so all three fields stay null until assigned elsewhere.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ItemViewHolder2 extends BaseViewHolder
{

    public TextView titleView;
    public LinearLayout container;
    public ImageView iconView;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
