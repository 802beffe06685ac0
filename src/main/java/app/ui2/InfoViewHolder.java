/*
 * Holds label, value and root views for a row. The constructor assigns none, so they stay null
 * until set elsewhere.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class InfoViewHolder extends RecyclerView.ViewHolder {

    public TextView txtLabel;
    public TextView txtValue;
    public LinearLayout layoutRoot;

    public InfoViewHolder(View itemView) {
        super(itemView);

    }
}
