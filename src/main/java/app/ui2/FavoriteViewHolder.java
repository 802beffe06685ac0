package app.ui2;

import android.view.View;

/**
 * Row of the favourites list: the same expandable admission row as AdmissionViewHolder (so
 * ExpandToggleClickListener can open and close it), under the name the list adapter uses.
 */
public final class FavoriteViewHolder extends AdmissionViewHolder {

    public FavoriteViewHolder(View itemView) {
        super(itemView);
    }
}
