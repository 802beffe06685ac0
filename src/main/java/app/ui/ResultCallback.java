package app.ui;

/**
 * Receives the result of a ResultCallable on the handler's thread; null when the work failed.
 */
public interface ResultCallback {
    void onResult(Object result);
}
