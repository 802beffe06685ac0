package app.ui;

import android.graphics.Typeface;

/**
 * Result of a font load (TypefaceLoader.loadFont): the typeface when it could be built, otherwise
 * the failure code (-1 provider not found, -2 / -3 fetch failed, a positive code from the font
 * provider).
 */
public final class ListDialog {
    // Null unless result is 0
    public final Typeface typeface;
    public final int result;

    public ListDialog(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public ListDialog(int result) {
        this.typeface = null;
        this.result = result;
    }
}
