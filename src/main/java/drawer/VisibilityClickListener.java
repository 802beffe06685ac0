package drawer;

import android.view.View;

/**
 * Shows or hides a section when one of two choices is clicked: mode 1 shows it (e.g. the card
 * number section when the refund goes to a bank card), any other mode hides it.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final View section;
    public final int mode;

    public VisibilityClickListener(View section, int mode) {
        this.section = section;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        section.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }
}
