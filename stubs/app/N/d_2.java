// Stand-in for the obfuscated ContentInfoCompat builder interface (R8 name N.d_2; the library's
// ContentInfoCompat.BuilderCompat is internal): a = setExtras, b = setLinkUri, h = build.
package N;

import android.net.Uri;
import android.os.Bundle;

/** Builds a {@link g} content payload. */
public interface d_2 {

    /** Sets the extras (ContentInfoCompat.Builder.setExtras). */
    void a(Bundle extras);

    /** Sets the link URI (ContentInfoCompat.Builder.setLinkUri). */
    void b(Uri linkUri);

    /** Builds the payload (ContentInfoCompat.Builder.build). */
    g h();
}
