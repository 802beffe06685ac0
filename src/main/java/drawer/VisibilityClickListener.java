package drawer;

import android.view.View;

/**
 * Shows or hides a section when one of two choices is clicked: mode 2 shows it (the card number
 * section when the refund goes to a bank card, the choice FormClickListener reads a card for), any
 * other mode hides it.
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
        section.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }
}
