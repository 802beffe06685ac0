// Stand-in for the obfuscated pre-API-31 ContentInfoCompat builder (R8 name N.e_2): fields g (clip) and h (source)
// are set by the caller; h() hands on to androidx.core.view.ContentInfoCompat.Builder.
package N;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Content payload builder that collects the parts and builds with ContentInfoCompat.Builder. */
public final class e_2 implements d_2 {

    /** The clip. */
    public ClipData g;
    /** The source (ContentInfoCompat.SOURCE_*). */
    public int h;
    private Uri linkUri;
    private Bundle extras;

    public e_2() {
    }

    @Override
    public void a(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void b(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public g h() {
        return new g(new ContentInfoCompat.Builder(g, h).setLinkUri(linkUri).setExtras(extras).build());
    }
}
