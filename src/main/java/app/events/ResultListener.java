package app.events;

import java.io.Serializable;

/**
 * Receives the outcome of a dialog or step: onResult(code, data) with the result code and its
 * payload, onDismiss() when it was closed without one.
 */
public interface ResultListener {
    void onResult(int code, Serializable data);

    void onDismiss();
}
