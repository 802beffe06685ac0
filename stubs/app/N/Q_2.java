// Stand-in for the obfuscated androidx.core.view.ViewCompat (R8 name N.Q_2): i hands on to
// ViewCompat.performReceiveContent.
package N;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** ViewCompat helpers under their obfuscated names. */
public final class Q_2 {

    private Q_2() {
    }

    /**
     * {@link ViewCompat#performReceiveContent}: gives {@code payload} to the view's receive-content listener and returns
     * the part it did not consume, or null when all of it was consumed.
     */
    public static g i(View view, g payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.info);
        return remaining == null ? null : new g(remaining);
    }
}
