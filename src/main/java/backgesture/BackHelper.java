/*
 * Base for the back-gesture animation helpers: it keeps the target view and, once at construction,
 * an interpolator plus long, medium and short durations that subclasses use to shape and time
 * their animations.
 */
package backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

public abstract class BackHelper {
    public final View view;
    public final TimeInterpolator interpolator;
    public final int longDuration, mediumDuration, shortDuration;
    /**
     * Holds the gesture's current event; SlideBackHelper clears it on cancel and skips its reset
     * animation when it is already null.
     */
    public BackEventCompat backEvent;

    public BackHelper(View view) {
        this.view = view;
        final Context context = view.getContext();
        this.interpolator = android.support.v4.media.session.b_2.J(context,
                2130969437,
                new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f));
        this.longDuration = android.support.v4.media.session.b_2.I(context, 2130969420, 300);
        this.mediumDuration = android.support.v4.media.session.b_2.I(context, 2130969425, 150);
        this.shortDuration = android.support.v4.media.session.b_2.I(context, 2130969424, 100);
    }
}
