package tracking;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Registry of the live settings screens: each registers itself in onCreate and unregisters in
 * onDestroy, so a screen that saved a record can close the list screen it came from before
 * starting a fresh one (see close).
 */
public final class ActivityTracker {
    private static final ArrayList<Activity> live = new ArrayList<>();

    private ActivityTracker() {
    }

    public static synchronized void register(Activity activity) {
        if (!live.contains(activity)) {
            live.add(activity);
        }
    }

    public static synchronized void unregister(Activity activity) {
        live.remove(activity);
    }

    /**
     * Finishes every registered screen of the given class. Screens already finishing are left
     * alone; they unregister themselves in onDestroy.
     */
    public static synchronized void close(Class<? extends Activity> screen) {
        for (Activity activity : new ArrayList<>(live)) {
            if (screen.isInstance(activity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
