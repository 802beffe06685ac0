package app.dialogs;

import android.view.View;

/**
 * Row of the province/city picker list: the same one-title row as DetailViewHolder, under the name
 * the list adapter uses.
 */
public final class OptionViewHolder extends DetailViewHolder {
    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
