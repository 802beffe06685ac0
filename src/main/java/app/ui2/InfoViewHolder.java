package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import g0.Z_2;

/**
 * The constructor assigns no views, so every field is null until it is set.
 */
public final class InfoViewHolder extends Z_2 {

    public TextView txtLabel;
    public TextView txtValue;
    public LinearLayout layoutRoot;

    public InfoViewHolder(View itemView) {
        super(itemView);

    }
}
