package app.view;

import android.view.View;

/**
 * Window controller of a view on Android 11 (API 30) and later; older versions use ApiDateUtils(View)
 * instead. It only keeps the view.
 */
public final class SubMenuPopup {
    public final View view;

    public SubMenuPopup(View view) {
        this.view = view;
    }
}
