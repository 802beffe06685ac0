/*
 * Forwards each animation frame's value to one of three targets, chosen by kind. Kind 0 sets the
 * interpolation of a bottom sheet's shape drawable. Kind 1 turns a fraction into an alpha applied
 * to two views and redraws their root. Other kinds pass the value to a text input layout's A0. The
 * target is stored as Object and cast per kind, so kind and target type must match or the cast
 * fails.
 */
package app.sheet;

import android.animation.ValueAnimator;

import app.remote3.ShapeDrawable;
import app.remote3.ShapeState;
import app.visual.AlphaViews;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class SheetAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public SheetAnimatorUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                ShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).n;
                // When the behavior has no drawable in n, the frame is ignored.
                if (shapeDrawable != null) {
                    ShapeState shapeState = shapeDrawable.shapeState;
                    // An unchanged value skips the redraw. Otherwise the drawable is marked dirty
                    // before it is invalidated.
                    if (shapeState.interpolation != animatedValue) {
                        shapeState.interpolation = animatedValue;
                        shapeDrawable.dirty = true;
                        shapeDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // For example, an animated value of 0.5 gives (int) 127.5, which is 127. Values
                // from 0 to 1 map to 0 to 255.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                AlphaViews alphaViews = (AlphaViews) this.target;
                alphaViews.firstView.setAlpha(alpha);
                alphaViews.secondView.setAlpha(alpha);
                // The root view is redrawn once after both children change.
                alphaViews.rootView.invalidate();
                return;
            default:
                ((TextInputLayout) this.target).A0.k((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
