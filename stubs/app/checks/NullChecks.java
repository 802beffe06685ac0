// Stand-in for a renamed kotlin.jvm.internal.Intrinsics (imported as checks.NullChecks): each method hands on to
// the real one.
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin null checks under renamed method names. */
public final class NullChecks {

    private NullChecks() {
    }

    /** {@link Intrinsics#areEqual(Object, Object)}. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** {@link Intrinsics#checkNotNullExpressionValue(Object, String)}. */
    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** {@link Intrinsics#checkNotNullExpressionValue(Object, String)}. */
    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** {@link Intrinsics#checkNotNullParameter(Object, String)}. */
    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
