// Stand-in for the obfuscated kotlin.Unit (R8 name C1.g): c is Unit.INSTANCE.
package C1;

import kotlin.Unit;

/** Holder of the Unit value under its obfuscated name. */
public final class g {

    /** {@link Unit#INSTANCE}. */
    public static final Unit c = Unit.INSTANCE;

    private g() {
    }
}
