// Stand-in for androidx.core.util.ObjectsCompat.equals as PrecomputedTextCompat.Params uses it on locale lists
// (renamed app.compat.LocaleListHelper.areEqual).
package app.compat;

import androidx.core.util.ObjectsCompat;

/** Null-safe equality of locale lists. */
public final class LocaleListHelper {

    private LocaleListHelper() {
    }

    /** True when both are null or {@code a.equals(b)} ({@link ObjectsCompat#equals(Object, Object)}). */
    public static boolean areEqual(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
