// Stand-in for a renamed kotlinx.coroutines.BuildersKt (imported as app.coroutines.CoroutineLauncher):
// launchDefault = launch$default.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Coroutine launch used by the setting list screens. */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** {@code scope.launch { block }}; see {@link U1.n_2#f}. */
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context,
            Function2 block, int mask) {
        return U1.n_2.f(scope, context, block, mask);
    }
}
