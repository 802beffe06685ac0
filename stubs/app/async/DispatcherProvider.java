// Stand-in for a renamed kotlinx.coroutines.Dispatchers (imported as async.DispatcherProvider): io = Dispatchers.IO.
package async;

import app.scheduling.IoScheduler;

/** Dispatchers of kotlinx.coroutines used by the setting screens. */
public final class DispatcherProvider {

    /** Dispatchers.IO; {@code io.limitedTo(n)} = Dispatchers.IO.limitedParallelism(n). */
    public static final IoScheduler io = IoScheduler.INSTANCE;

    private DispatcherProvider() {
    }
}
