// Stand-in for the obfuscated androidx.core.view.ContentInfoCompat (R8 name N.g): wraps the real ContentInfoCompat.
package N;

import androidx.core.view.ContentInfoCompat;

/** A content payload (clip, source, link URI, extras) as handed to a view's receive-content handling. */
public final class g {

    /** The real payload. */
    public final ContentInfoCompat info;

    public g(ContentInfoCompat info) {
        this.info = info;
    }
}
