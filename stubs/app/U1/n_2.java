// Stand-in for the obfuscated kotlinx.coroutines.BuildersKt (R8 name U1.n_2): f = launch$default.
package U1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine launch under its obfuscated name. */
public final class n_2 {

    private n_2() {
    }

    /**
     * {@code scope.launch(context) { block }} with the start left at DEFAULT; bit 1 of {@code mask} (set by the
     * callers, with a null context) means the empty context.
     */
    @SuppressWarnings("unchecked")
    public static Job f(CoroutineScope scope, CoroutineContext context,
            Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block);
    }
}
