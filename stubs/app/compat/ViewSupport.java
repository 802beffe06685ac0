// Stand-in for a renamed androidx.core.view.ViewCompat (imported as compat.ViewSupport): setInsetsCallback hands on
// to ViewCompat.setOnApplyWindowInsetsListener.
package compat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** ViewCompat helpers under the names the tree uses. */
public final class ViewSupport {

    private ViewSupport() {
    }

    /** {@link ViewCompat#setOnApplyWindowInsetsListener}: {@code listener} (or null) handles the view's insets. */
    public static void setInsetsCallback(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
