package navigation;

import android.app.Activity;

import tracking.ActivityTracker;

/**
 * Closes an open screen of a given class, using the screens registered with ActivityTracker.
 */
public final class ActivityStack {

    private ActivityStack() {
    }

    public static void close(Class<? extends Activity> screen) {
        ActivityTracker.close(screen);
    }
}
