// Stand-in for the obfuscated kotlinx.coroutines IO scheduler (R8 name Y1.k_2, the object behind Dispatchers.IO):
// c.h(n) hands on to Dispatchers.IO.limitedParallelism(n).
package Y1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher of kotlinx.coroutines. */
public final class k_2 {

    /** The single instance (Dispatchers.IO). */
    public static final k_2 c = new k_2();

    private k_2() {
    }

    /** A view of Dispatchers.IO that runs at most {@code parallelism} tasks at once. */
    public CoroutineDispatcher h(int parallelism) {
        return Dispatchers.getIO().limitedParallelism(parallelism, null);
    }
}
