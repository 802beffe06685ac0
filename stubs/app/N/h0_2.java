// Stand-in for the obfuscated androidx.core.view.WindowInsetsAnimationCompat (R8 name N.h0_2): field a is its
// implementation, with b() = getInterpolatedFraction and c() = getTypeMask, handing on to the real animation.
package N;

import androidx.core.view.WindowInsetsAnimationCompat;

/** One running window-insets animation. */
public final class h0_2 {

    /** The animation's implementation (b = interpolated fraction, c = type mask). */
    public final Impl a;

    public h0_2(WindowInsetsAnimationCompat animation) {
        this.a = new Impl(animation);
    }

    /** Reads the real animation. */
    public static final class Impl {
        private final WindowInsetsAnimationCompat animation;

        Impl(WindowInsetsAnimationCompat animation) {
            this.animation = animation;
        }

        /** {@link WindowInsetsAnimationCompat#getInterpolatedFraction()}. */
        public float b() {
            return animation.getInterpolatedFraction();
        }

        /** {@link WindowInsetsAnimationCompat#getTypeMask()} (WindowInsetsCompat.Type bits; 8 = IME). */
        public int c() {
            return animation.getTypeMask();
        }
    }
}
