package activityresult;

import androidx.activity.result.ActivityResultCallback;

/**
 * Callback of a screen that waits for a choice and for an activity result: onAction() runs when a
 * dialog choice was made, onResult(result) when the launched activity (e.g. the image picker)
 * returns its result, to which the Activity Result API hands on.
 */
public interface ResultHandler extends ActivityResultCallback<Object> {
    void onAction();

    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
