package common;

import android.view.View;

/**
 * Click listener for a row control that carries only a kind and no item. The clicked control is
 * toggled between selected and not selected, so a fixed action button (kind 3 on the centre
 * rows) shows whether it is active.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
