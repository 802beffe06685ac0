package admission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of an admission list on the manage-admissions and secretary dashboards. The adapter looks
 * the views up and fills the fields after construction: the top bar, detail and extra blocks, the
 * texts and up to five action buttons. The panel that a tap on the top bar shows or hides is the
 * row's action-button block (id 2131296690, the adapter's layoutActions).
 */
public class ManageAdmissionViewHolder extends AdmissionPanel {
    public LinearLayout layoutTop;
    public LinearLayout layoutDetail;
    public LinearLayout layoutExtra;
    public LinearLayout layoutActions;
    public TextView txtState;
    public TextView txtDate;
    public TextView txtStatus;
    public TextView txtName;
    public TextView txtDoctor;
    public TextView txtPlace;
    public TextView txtPrice;
    public TextView txtNote;
    public TextView btnPrimary;
    public TextView btnSecondary;
    public TextView btnTertiary;
    public TextView btnQuaternary;
    public TextView btnFive;

    public ManageAdmissionViewHolder(View itemView) {
        super(itemView);
        this.panel = itemView.findViewById(2131296690);
    }
}
