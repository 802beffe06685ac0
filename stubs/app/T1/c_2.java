// Stand-in for the obfuscated kotlin.text.StringsKt (R8 name T1.c_2): each method hands on to the real one.
package T1;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin string helpers under their obfuscated names. */
public final class c_2 {

    private c_2() {
    }

    /** {@code StringsKt.split(text, delimiters, false, 0)}. */
    public static List<String> a0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** {@code StringsKt.trim(CharSequence)}. */
    public static CharSequence c0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
