package admission;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row with a part that a tap on its top bar shows or hides (ClickHandler 9): panel is that
 * part, e.g. the row's action buttons.
 */
public class ExpandablePanel extends RecyclerView.ViewHolder {
    public View panel;

    public ExpandablePanel(View itemView) {
        super(itemView);
    }
}
