// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed package (imported as runtime.Intrinsics): hands on to
// the real one.
package runtime;

/** Kotlin null check as the decompiled random source calls it. */
public final class Intrinsics {

    private Intrinsics() {
    }

    /** {@link kotlin.jvm.internal.Intrinsics#checkNotNullExpressionValue(Object, String)}. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
