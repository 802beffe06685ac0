package app.clicklisteners;

import android.view.View;

/**
 * The same bank account row as AccountEntryViewHolder, under the name the other account list
 * uses.
 */
public final class DetailViewHolder extends AccountEntryViewHolder {

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
