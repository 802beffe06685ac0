// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo (renamed app.ui.FontResult; the library class
// exposes getters, the tree reads fields).
package app.ui;

import android.net.Uri;

/** One font returned by a font provider. */
public class FontResult {

    /** Where the font file can be opened. */
    public Uri uri;

    /** 0 when the font is usable, otherwise the provider's error code. */
    public int resultCode;

    public FontResult() {
    }
}
