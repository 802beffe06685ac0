package actions;

import android.view.View;

import app.background.tasks.ClickHandler;

/**
 * A row button that runs one ClickHandler action on the adapter it belongs to (e.g. 22: edit the
 * service centre of the centre list).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int action;
    public final Object adapter;

    public IndexedClickListener(int action, Object adapter) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new ClickHandler(action, adapter).onClick(view);
    }
}
