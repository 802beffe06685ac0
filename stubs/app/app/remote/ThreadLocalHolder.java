// Stand-in for an R8-merged ThreadLocal (renamed app.remote.ThreadLocalHolder); kind 1 is kotlin.random's per-thread
// java.util.Random.
package app.remote;

import java.util.Random;

/** Per-thread value; kind 1 gives each thread its own java.util.Random. */
public final class ThreadLocalHolder extends ThreadLocal<Object> {

    private final int kind;

    public ThreadLocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 1 ? new Random() : null;
    }
}
