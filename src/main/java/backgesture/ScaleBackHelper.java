/*
 * Shrinks a view toward its bottom edge as a back gesture progresses and builds the animator that
 * restores it. applyProgress scales the view and counter-scales its direct children so their
 * content keeps its proportions, and createResetAnimator animates those scales back to 1.
 */
package backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import animation.MathUtils;
import interpolation.EasingInterpolator;

public final class ScaleBackHelper extends BackHelper {
    /**
     * Absolute shrink amounts in pixels, read once from dimension resources and turned into
     * fractions of the view size on each update.
     */
    public final float xDistance, yDistance;
    public ScaleBackHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        xDistance = resources.getDimension(2131165361);
        yDistance = resources.getDimension(2131165362);
    }
    public final void applyProgress(float progress) {
        progress = interpolator.getInterpolation(progress);
        float viewWidth = view.getWidth(), viewHeight = view.getHeight();
        // Before layout the size is zero; returning here avoids dividing by zero and leaves the
        // scale unchanged.
        if (viewWidth <= 0.0f || viewHeight <= 0.0f) {
            return;
        }
        // For example, xDistance 24 on a 240-pixel-wide view gives kX 0.1, the end value of the
        // lerp, so full progress scales X to 0.9.
        float kX = xDistance / viewWidth, kY = yDistance / viewHeight;
        kX = MathUtils.lerp(0.0f, kX, progress);
        kY = MathUtils.lerp(0.0f, kY, progress);
        float sX = 1.0f - kX, sY = 1.0f - kY;
        view.setScaleX(sX);
        view.setPivotY(viewHeight);
        view.setScaleY(sY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                child.setPivotY((float) -child.getTop());
                // The child's total vertical scale is sY times sX/sY, which is sX, the same as its
                // horizontal scale; an sY of zero falls back to 1.
                float _sY = sY == 0.0f ? 1.0f : sX / sY;
                child.setScaleY(_sY);
            }
        }
    }
    public final AnimatorSet createResetAnimator() {
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)
        );
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animator.playTogether(
                        ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f)
                );
            }
        }
        // No duration is set here, so the caller chooses it.
        animator.setInterpolator(new EasingInterpolator(1));
        return animator;
    }
}
