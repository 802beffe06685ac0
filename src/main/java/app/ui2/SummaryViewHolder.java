/*
 * Holds name, date, amount and root views for one row. The constructor assigns none, so each stays
 * null until set elsewhere.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public TextView txtName;
    public TextView txtDate;
    public TextView txtAmount;
    public LinearLayout layoutRoot;

    public SummaryViewHolder(View itemView) {
        super(itemView);

    }
}
