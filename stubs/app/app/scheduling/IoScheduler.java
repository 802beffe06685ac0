// Stand-in for a renamed kotlinx.coroutines.Dispatchers.IO (the library's internal DefaultIoScheduler; imported as
// app.scheduling.IoScheduler): limitedTo hands on to Dispatchers.IO.limitedParallelism.
package app.scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher of kotlinx.coroutines. */
public final class IoScheduler {

    public static final IoScheduler INSTANCE = new IoScheduler();

    private IoScheduler() {
    }

    /** A view of Dispatchers.IO that runs at most {@code parallelism} tasks at once. */
    public CoroutineDispatcher limitedTo(int parallelism) {
        return Dispatchers.getIO().limitedParallelism(parallelism, null);
    }
}
