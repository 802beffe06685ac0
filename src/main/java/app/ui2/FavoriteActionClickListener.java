package app.ui2;

import android.view.View;

import app.background.tasks.MultiTypeAdapter;
import model.AdmissionInfo;

/**
 * Buttons of a favourites row: kind 0 shows the provider's info dialog, any other kind opens the
 * provider's admission list (the favourites actions of ActionClickListener).
 */
public final class FavoriteActionClickListener implements View.OnClickListener {
    private final ActionClickListener action;

    public FavoriteActionClickListener(MultiTypeAdapter adapterOwner, AdmissionInfo item, int kind) {
        this.action = new ActionClickListener(adapterOwner, item, kind);
    }

    @Override
    public final void onClick(View view) {
        action.onClick(view);
    }
}
