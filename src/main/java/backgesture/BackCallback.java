package backgesture;

import androidx.activity.BackEventCompat;

/**
 * Gesture events for one animated view. ForwardingBackCallback drops all but onBackInvoked once
 * its owner's callback field is null.
 */
public interface BackCallback {
    /**
     * Called when a back gesture starts.
     */
    void onBackStarted(BackEventCompat backEvent);

    /**
     * Called as the back gesture progresses.
     */
    void onBackProgressed(BackEventCompat backEvent);

    /**
     * Called when the back gesture completes.
     */
    void onBackInvoked();

    /**
     * Called when the back gesture is cancelled.
     */
    void onBackCancelled();
}
