// Stand-in for the obfuscated kotlin.text.StringsKt__StringsJVMKt (R8 name T1.k_2): S hands on to StringsKt.replace.
package T1;

import kotlin.text.StringsKt;

/** Kotlin JVM string helpers under their obfuscated names. */
public final class k_2 {

    private k_2() {
    }

    /** {@code StringsKt.replace(text, oldValue, newValue, false)}: replaces every occurrence, matching case. */
    public static String S(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
