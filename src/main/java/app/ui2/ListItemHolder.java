/*
 * Holds the container, title text and icon views of one list row on top of BaseViewHolder. The
 * constructor only passes the view up, so the three fields stay null until assigned elsewhere.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ListItemHolder extends BaseViewHolder
{
    public LinearLayout container;
    public TextView titleView;
    public ImageView iconView;

    public ListItemHolder(View view)
    {
        super(view);
    }
}
