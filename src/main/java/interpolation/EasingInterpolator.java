package interpolation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Easing curve of the back-gesture animations. Kind 1 is the standard "fast out, slow in" curve
 * (cubic bezier 0.4, 0, 0.2, 1); any other kind runs linearly.
 */
public final class EasingInterpolator implements Interpolator {
    public final int kind;
    private final Interpolator curve;

    public EasingInterpolator(int kind) {
        this.kind = kind;
        this.curve = kind == 1 ? new PathInterpolator(0.4f, 0f, 0.2f, 1f) : null;
    }

    @Override
    public final float getInterpolation(float input) {
        return curve != null ? curve.getInterpolation(input) : input;
    }
}
