package app.menu;

import l.n0_2;

/**
 * Minimal contract for a popup that can be shown, checked and dismissed.
 */
public interface D {
    // Whether the popup is currently shown.
    boolean a();

    void dismiss();

    // The list view the popup shows.
    n0_2 f();

    // Shows the popup.
    void i();
}
