// Stand-in for the obfuscated emoji2 processing callback (R8 name androidx.emoji2.text.n_2; library-internal
// EmojiProcessor.EmojiProcessCallback, which has no public counterpart), implemented by app.ui2.GservicesFlagKey.
package androidx.emoji2.text;

/** Called for each emoji span found while scanning text. */
public interface n_2 {

    /** Handles the emoji at [start, end); returns true to keep scanning. */
    boolean a(CharSequence charSequence, int start, int end, u_2 state);

    /** The result of the scan. */
    Object b();
}
