// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated package (M1.Intrinsics): each method hands on to
// the real one.
package M1;

/** Kotlin equality and null checks as the decompiled models call them. */
public final class Intrinsics {

    private Intrinsics() {
    }

    /** {@link kotlin.jvm.internal.Intrinsics#areEqual(Object, Object)}. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** {@link kotlin.jvm.internal.Intrinsics#checkNotNullParameter(Object, String)}. */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** {@link kotlin.jvm.internal.Intrinsics#throwUninitializedPropertyAccessException(String)}. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
