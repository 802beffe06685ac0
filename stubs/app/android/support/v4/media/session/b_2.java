// Stand-in for an R8-merged bag of library statics (R8 name android.support.v4.media.session.b_2): theme motion
// lookups of material's MotionUtils, the Bundle read of androidx.activity's result registry, and the app's default
// typeface replacement.
package android.support.v4.media.session;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.material.motion.MotionUtils;

import java.lang.reflect.Field;

/** Static helpers under their obfuscated names. */
public final class b_2 {

    private b_2() {
    }

    /** Duration of the theme attribute {@code attr}, or {@code defaultDuration} (MotionUtils.resolveThemeDuration). */
    public static int I(Context context, int attr, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }

    /**
     * Interpolator of the theme attribute {@code attr}, or {@code defaultInterpolator}
     * (MotionUtils.resolveThemeInterpolator).
     */
    public static TimeInterpolator J(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }

    /**
     * Replaces the static Typeface field {@code fieldName} ("DEFAULT", "MONOSPACE", "SERIF" or "SANS_SERIF") with
     * the font file {@code assetFont} from the app's assets, so views that use that default typeface show the app
     * font. A failure is logged and leaves the platform typeface in place.
     */
    public static void K(Context context, String fieldName, String assetFont) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetFont);
            Field field = Typeface.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (RuntimeException | NoSuchFieldException | IllegalAccessException e) {
            Log.e("TypefaceOverride", "Cannot set " + fieldName + " to " + assetFont, e);
        }
    }

    /** The Parcelable stored under {@code key} in {@code bundle}, or null. */
    @SuppressWarnings("deprecation")
    public static Parcelable z(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
