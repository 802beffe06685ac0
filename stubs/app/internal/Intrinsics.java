// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed package (imported as internal.Intrinsics): each
// method hands on to the real one.
package internal;

/** Kotlin null checks as the decompiled string helpers call them. */
public final class Intrinsics {

    private Intrinsics() {
    }

    /** {@link kotlin.jvm.internal.Intrinsics#checkNotNull(Object)}. */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** {@link kotlin.jvm.internal.Intrinsics#checkNotNullExpressionValue(Object, String)}. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** {@link kotlin.jvm.internal.Intrinsics#checkNotNullParameter(Object, String)}. */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
