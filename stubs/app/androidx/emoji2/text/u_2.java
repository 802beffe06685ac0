// Stand-in for the obfuscated emoji2 rasterizer state (R8 name androidx.emoji2.text.u_2; the cache flags of
// TypefaceEmojiRasterizer, which are not public API), passed to androidx.emoji2.text.n_2.
package androidx.emoji2.text;

/** Per-emoji state: c holds the glyph flags (low two bits) and the exclusion bit (4). */
public class u_2 {

    /** Glyph and exclusion flags. */
    public int c;
}
