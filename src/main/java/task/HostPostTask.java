package task;

import app.ui.ResultCallback;

/**
 * Runnable that hands a finished background result to its receiver on the receiver's handler
 * thread. Kind 4: target is a ResultCallback and gets result. Kind 9: a sign-in request that
 * arrived over the binder for target (a service connection host); no app code receives it, so it
 * is dropped.
 */
public final class HostPostTask implements Runnable {
    public final Object target;
    public final Object result;
    public final int kind;
    // Whether the binder call was one-way (kind 9 only)
    public final boolean oneWay;

    public HostPostTask(ResultCallback target, Object result, int kind) {
        this.target = target;
        this.result = result;
        this.kind = kind;
        this.oneWay = false;
    }

    public HostPostTask(Object target, Object result, int kind, boolean oneWay) {
        this.target = target;
        this.result = result;
        this.kind = kind;
        this.oneWay = oneWay;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            ((ResultCallback) target).onResult(result);
        }
    }
}
