// Stand-in for androidx.core's font request thread factory (RequestExecutor.DefaultThreadFactory, renamed
// app.ui.WorkerThreadFactory): background threads named "fonts-androidx".
package app.ui;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the worker threads of the font loader. */
public final class WorkerThreadFactory implements ThreadFactory {

    public WorkerThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
    }
}
