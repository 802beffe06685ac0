// Stand-in for the obfuscated kotlin.ResultKt (R8 name M0.a_2): m hands on to ResultKt.throwOnFailure.
package M0;

import kotlin.ResultKt;

/** Result helper called at the start of a coroutine step. */
public final class a_2 {

    private a_2() {
    }

    /** {@link ResultKt#throwOnFailure(Object)}: rethrows when {@code result} is a failed Result. */
    public static void m(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
