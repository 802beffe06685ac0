// Stand-in for a renamed com.google.android.material.animation.AnimationUtils (imported as animation.MathUtils):
// the linear interpolations of the back-gesture helpers.
package animation;

import com.google.android.material.animation.AnimationUtils;

/** Linear interpolation helpers. */
public final class MathUtils {

    private MathUtils() {
    }

    /** {@code start + fraction * (end - start)} (AnimationUtils.lerp). */
    public static float lerp(float start, float end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }

    /** Duration between {@code start} and {@code end} at {@code fraction} (AnimationUtils.lerp for ints). */
    public static int lerpDuration(int start, int end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
