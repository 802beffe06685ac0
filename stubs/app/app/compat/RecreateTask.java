// Stand-in for androidx.core.app.ActivityRecreator's posted runnables (R8-merged, renamed app.compat.RecreateTask):
// kind 0 hands the relaunch token to the callbacks, kind 1 unregisters the callbacks from the application.
package app.compat;

import android.app.Application;

/** Step of an activity recreation posted to the main thread. */
public final class RecreateTask implements Runnable {

    private final int kind;
    private final Application application;
    private final RecreateCallbacks callbacks;
    private final Object token;

    /** Kind 0: stores {@code token} in {@code callbacks} when run. */
    public RecreateTask(RecreateCallbacks callbacks, Object token, int kind) {
        this.kind = kind;
        this.application = null;
        this.callbacks = callbacks;
        this.token = token;
    }

    /** Kind 1: unregisters {@code callbacks} from {@code application} when run. */
    public RecreateTask(Application application, RecreateCallbacks callbacks, int kind, boolean unused) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
        this.token = null;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callbacks.currentlyRecreatingToken = token;
        } else {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
