package admission;

import android.view.View;

import app.background.tasks.MultiTypeAdapter;

/**
 * Primary and secondary buttons of a row on the secretary dashboard. action 0 sends the admission
 * at position for handling (request 14) and 1 marks it done (request 2); the work is the one
 * ActionClickListener does for these actions.
 */
public final class SecretaryActionClickListener implements View.OnClickListener {
    public final int position;
    public final int action;
    public final MultiTypeAdapter adapter;

    public SecretaryActionClickListener(int position, int action, MultiTypeAdapter adapter) {
        this.position = position;
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        new ActionClickListener(position, action, adapter).onClick(view);
    }
}
