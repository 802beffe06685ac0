package activityresult;

/**
 * Callback of a screen that waits for a choice and for an activity result: onAction() runs when a
 * dialog choice was made, onResult(result) when the launched activity (e.g. the image picker)
 * returns its result.
 */
public interface ResultHandler {
    void onAction();

    void onResult(Object result);
}
