// Stand-in for a renamed androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener (imported as
// insets.InsetsCompat).
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Window-insets listener registration. */
public final class InsetsCompat {

    private InsetsCompat() {
    }

    /** {@link ViewCompat#setOnApplyWindowInsetsListener(View, OnApplyWindowInsetsListener)}. */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
