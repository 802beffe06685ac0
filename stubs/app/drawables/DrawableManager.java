// Stand-in for androidx.appcompat.widget.AppCompatDrawableManager (renamed drawables.DrawableManager).
package drawables;

import androidx.appcompat.widget.AppCompatDrawableManager;

/** Access to appcompat's shared drawable manager. */
public final class DrawableManager {

    private DrawableManager() {
    }

    /** The shared manager ({@link AppCompatDrawableManager#get()}); call getDrawable(context, resId) on it. */
    public static AppCompatDrawableManager getInstance() {
        return AppCompatDrawableManager.get();
    }
}
