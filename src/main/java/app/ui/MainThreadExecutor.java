/*
 * Executor that runs each task by posting it to a Handler: one supplied by the caller in mode 0,
 * or a MainHandler on the main looper in mode 1.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import app.remote2.MainHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor
implements Executor {
    public final Handler handler;
    public final int mode;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            default: {
                // Throws NullPointerException for a null task before anything is posted.
                runnable.getClass();
                Handler handler = this.handler;
                // Handler.post returns false when the handler's looper is quitting; the task is
                // then rejected with an exception rather than silently dropped.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            }
            case 1: {
                ((MainHandler)this.handler).post(runnable);
            }
        }
    }

    public MainThreadExecutor(Handler handler) {
        this.mode = 0;
        this.handler = handler;
    }

    public MainThreadExecutor() {
        this.mode = 1;
        MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.handler = mainHandler;
    }
}
