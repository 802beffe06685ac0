/*
 * Holds a single title text view for one list row; this constructor leaves it unassigned.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class SingleTextViewHolder extends BaseViewHolder {
    public TextView title;

    public SingleTextViewHolder(View itemView) {
        super(itemView);
    }
}
