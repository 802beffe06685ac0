// Stand-in for a renamed kotlinx.coroutines.BuildersKt (imported as scopes.Builders): launch = launch$default.
package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Coroutine launch used by the list click handlers. */
public final class Builders {

    private Builders() {
    }

    /** {@code scope.launch { block }}; see {@link U1.n_2#f}. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2 block, int mask) {
        return U1.n_2.f(scope, context, block, mask);
    }
}
