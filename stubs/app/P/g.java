// Stand-in for the obfuscated androidx.core.view.inputmethod.InputContentInfoCompat implementation (R8 name P.g):
// wraps the real InputContentInfoCompat. a = getDescription, b = requestPermission, c = getLinkUri, d = unwrap,
// e = getContentUri.
package P;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/** Content committed by an input method. */
public final class g {

    private final InputContentInfoCompat info;

    public g(InputContentInfoCompat info) {
        this.info = info;
    }

    /** {@link InputContentInfoCompat#getDescription()}. */
    public ClipDescription a() {
        return info.getDescription();
    }

    /** {@link InputContentInfoCompat#requestPermission()}. */
    public void b() {
        info.requestPermission();
    }

    /** {@link InputContentInfoCompat#getLinkUri()}. */
    public Uri c() {
        return info.getLinkUri();
    }

    /** {@link InputContentInfoCompat#unwrap()}: the platform InputContentInfo (a Parcelable) or null. */
    public Object d() {
        return info.unwrap();
    }

    /** {@link InputContentInfoCompat#getContentUri()}. */
    public Uri e() {
        return info.getContentUri();
    }
}
