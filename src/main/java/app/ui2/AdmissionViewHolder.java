/*
 * Holds the public view references for an admission row. The constructor assigns none of them, so
 * each stays null until it is set from outside.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public class AdmissionViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout layoutTop;
    public ImageView imgIcon;
    public TextView txtTitle;
    public TextView txtSubtitle;
    public TextView txtMore;
    public LinearLayout layoutDetail;

    public TextView txtExtra;
    public TextView txtStatus;

    public AdmissionViewHolder(View itemView) {
        super(itemView);

    }
}
