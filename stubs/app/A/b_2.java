// Stand-in for the obfuscated R8-merged class A.b_2 of androidx.core: as a commit request it carries the content an
// input method committed (g, a P.g wrapping InputContentInfoCompat); made with (clip, source) it is the API 31
// ContentInfoCompat builder (a = setExtras, b = setLinkUri, h = build), handing on to ContentInfoCompat.Builder.
package A;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import N.d_2;

/** Committed keyboard content, or a builder of a content payload. */
public final class b_2 implements d_2 {
    /** The committed content (a P.g) when this is a commit request. */
    public Object g;
    private final ContentInfoCompat.Builder builder;

    /** A commit request carrying {@code content} (a P.g). */
    public b_2(Object content) {
        this.g = content;
        this.builder = null;
    }

    /** A builder of a payload with this clip and source (ContentInfoCompat.SOURCE_*). */
    public b_2(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void a(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public void b(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public N.g h() {
        return new N.g(builder.build());
    }
}
