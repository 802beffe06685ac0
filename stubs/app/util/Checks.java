// Stand-in for kotlin.jvm.internal.Intrinsics (renamed util.Checks): the two renamed checks the tree calls.
package util;

import kotlin.jvm.internal.Intrinsics;

/** Null and lateinit checks of the kotlin runtime. */
public final class Checks {

    private Checks() {
    }

    /** Throws NullPointerException when {@code value} is null ({@link Intrinsics#checkNotNull(Object)}). */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws: the lateinit property {@code propertyName} was read before it was set
     * ({@link Intrinsics#throwUninitializedPropertyAccessException(String)}).
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
