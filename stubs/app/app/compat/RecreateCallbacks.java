// Stand-in for androidx.core.app.ActivityRecreator's internal lifecycle callbacks (renamed app.compat.RecreateCallbacks):
// registered on the application while an activity is relaunched, it records the relaunch token and whether the
// activity being recreated was started or destroyed.
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the activity that is about to be recreated. */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {

    /** Token of the relaunch in progress (set by RecreateTask kind 0). */
    public Object currentlyRecreatingToken;
    /** The activity being recreated; null once it was destroyed. */
    public Activity activity;
    /** Whether the old activity was started again. */
    public boolean started;
    /** Whether the old activity was destroyed. */
    public boolean destroyed;

    public RecreateCallbacks(Activity aboutToRecreate) {
        this.activity = aboutToRecreate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
