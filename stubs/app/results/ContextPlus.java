// Stand-in for a renamed kotlin.ResultKt (imported as results.ContextPlus): throwOnFailure hands on to the real one.
package results;

import kotlin.ResultKt;

/** Result check of the compiled coroutine bodies. */
public final class ContextPlus {

    private ContextPlus() {
    }

    /** {@link ResultKt#throwOnFailure(Object)}: rethrows when {@code result} is a failed kotlin.Result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
