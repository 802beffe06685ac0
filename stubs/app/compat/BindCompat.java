// Stand-in for the API 29 Context.bindService(Intent, int, Executor, ServiceConnection) call of play-services'
// ConnectionTracker (renamed compat.BindCompat), with the tracker's bind flags.
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

/** Binds a service with its callbacks run on an executor. */
public final class BindCompat {

    /** BIND_AUTO_CREATE | BIND_NOT_FOREGROUND | BIND_ALLOW_OOM_MANAGEMENT, as in the plain bindService call. */
    private static final int FLAGS = 4225;

    private BindCompat() {
    }

    /** Binds {@code intent} to {@code connection}, delivering its callbacks on {@code executor}. */
    @RequiresApi(29)
    public static boolean bindWithExecutor(Context context, Intent intent, Executor executor,
            ServiceConnection connection) {
        return context.bindService(intent, FLAGS, executor, connection);
    }
}
