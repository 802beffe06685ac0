// Stand-in for the obfuscated com.google.android.material.animation.AnimationUtils (R8 name X0.a_2): c hands on to
// AnimationUtils.lerp(int, int, float).
package X0;

import com.google.android.material.animation.AnimationUtils;

/** Material animation helpers under their obfuscated names. */
public final class a_2 {

    private a_2() {
    }

    /** {@link AnimationUtils#lerp(int, int, float)}: the value {@code fraction} of the way from start to end. */
    public static int c(int startValue, int endValue, float fraction) {
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }
}
