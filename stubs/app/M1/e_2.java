// Stand-in for the obfuscated kotlin.jvm.internal.Intrinsics (R8 name M1.e_2): each method hands on to the real one.
package M1;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin null checks under their obfuscated names. */
public final class e_2 {

    private e_2() {
    }

    /** {@link Intrinsics#areEqual(Object, Object)}. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** {@link Intrinsics#checkNotNull(Object)}. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** {@link Intrinsics#checkNotNullExpressionValue(Object, String)}. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** {@link Intrinsics#checkNotNullParameter(Object, String)}. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** {@link Intrinsics#throwUninitializedPropertyAccessException(String)}. */
    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
