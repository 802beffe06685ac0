package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import g0.Z_2;

/**
 * The constructor assigns no views, so every field is null until it is set.
 */
public final class SummaryViewHolder extends Z_2 {

    public TextView txtName;
    public TextView txtDate;
    public TextView txtAmount;
    public LinearLayout layoutRoot;

    public SummaryViewHolder(View itemView) {
        super(itemView);

    }
}
