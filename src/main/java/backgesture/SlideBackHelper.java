/*
 * Animates a side-anchored view during a back gesture. updateBackProgress2 stretches or squeezes
 * it horizontally from its anchored edge and shrinks it vertically, cancelBackProgress2 animates
 * the scales back, and finishBackProgress slides it off toward its anchored side. Each method
 * resolves gravity against the layout direction itself, so they agree on the side.
 */
package backgesture;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

import animation.MathUtils;
import interpolation.EasingInterpolator;

public final class SlideBackHelper extends BackHelper {
    /**
     * Pixel amounts from dimension resources: minTranslationX sets how far the view grows on an
     * edge swipe, maxTranslationX how far it shrinks otherwise, and verticalOffset how far it
     * shrinks vertically.
     */
    public final float maxTranslationX, minTranslationX, verticalOffset;
    public SlideBackHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        maxTranslationX = resources.getDimension(2131165366);
        minTranslationX = resources.getDimension(2131165365);
        verticalOffset = resources.getDimension(2131165367);
    }
    public final void updateBackProgress2(float progress, boolean left, int gravity) {
        progress = interpolator.getInterpolation(progress);
        gravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
        // _left is true when the view is anchored on the left; isEdgeSwipe is true when the left
        // flag matches that side.
        boolean _left = (gravity & Gravity.LEFT) == Gravity.LEFT;
        boolean isEdgeSwipe = left == _left;
        int viewWidth = view.getWidth(), viewHeight = view.getHeight();
        float fViewWidth = viewWidth, fViewHeight = viewHeight;
        if (fViewWidth <= 0.0f || fViewHeight <= 0.0f) return;
        float kX = maxTranslationX / fViewWidth,
                kX2 = minTranslationX / fViewWidth,
                kY = verticalOffset / fViewHeight;
        // Pivoting on the anchored edge keeps that edge fixed while the opposite edge moves.
        view.setPivotX(_left ? 0.0f : fViewWidth);
        // For example, minTranslationX 12 on a 240-pixel view gives an end value of 0.05 on an
        // edge swipe, so the final X scale is 1.05.
        kX = MathUtils.lerp(
                0.0f,
                isEdgeSwipe ? kX2 : -kX,
                progress
        );
        float sX = 1.0f + kX;
        view.setScaleX(sX);
        kY = MathUtils.lerp(0.0f, kY, progress);
        float sY = 1.0f - kY;
        view.setScaleY(sY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // viewWidth - getRight + getWidth equals viewWidth - getLeft, the parent's right
                // edge in child coordinates, so left-anchored children pivot on the parent's right
                // edge and others on its left edge, both at the parent's top.
                child.setPivotX(_left ? viewWidth - child.getRight() + child.getWidth() : -child.getLeft());
                child.setPivotY(-child.getTop());
                float _sX = isEdgeSwipe ? 1.0f - kX : 1.0f;
                // With kX 0.05 a child scales X by 0.95, for a net 1.05 × 0.95 ≈ 0.9975; its Y
                // factor sX/sY × _sX gives the same net vertical scale, so content keeps its
                // proportions.
                float _sY = sY == 0.0f ? 1.0f : sX / sY * _sX;
                child.setScaleX(_sX);
                child.setScaleY(_sY);
            }
        }
    }
    public final void cancelBackProgress2() {
        if (backEvent == null) {
            Log.w(
                    "MaterialBackHelper",
                    "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()"
            );
        }
        // The field is cleared before animating, so a repeated cancel returns early instead of
        // starting another animator.
        BackEventCompat backEvent = this.backEvent;
        this.backEvent = null;
        if(backEvent == null){
            return;
        }
        // Animates the view's scales and each child's Y scale back to 1 over shortDuration; child
        // pivots and X scale are not animated.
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
        animator.setDuration(shortDuration);
        animator.start();
    }
    public final void finishBackProgress(BackEventCompat backEvent, int gravity, AnimatorListenerAdapter listener, ValueAnimator.AnimatorUpdateListener updateListener) {
        // Swipe edge 0 is BackEventCompat's left edge; this flag and the gravity are handed to
        // SlideEndListener.
        boolean useParentEnd = backEvent.getSwipeEdge() == 0;
        boolean _left = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT;
        // The slide distance is the view's current visual width plus its margin on the anchored
        // side; for example, width 300, scale 0.9 and left margin 16 give 286, animated to -286
        // for a left anchor.
        float translationX = view.getWidth() * view.getScaleX();
        int margin = 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            margin = _left ? marginLayoutParams.leftMargin : marginLayoutParams.rightMargin;
        }
        translationX += margin;
        Property<View, Float> translateXProperty = View.TRANSLATION_X;
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(
                view, translateXProperty,
                _left ? -translationX : translationX
        );
        if (updateListener != null) {
            translateAnimator.addUpdateListener(updateListener);
        }
        translateAnimator.setInterpolator(new EasingInterpolator(1));
        translateAnimator.setDuration(MathUtils.lerpDuration(longDuration, mediumDuration, backEvent.getProgress()));
        // SlideEndListener is added before the caller's listener, so it is registered first.
        translateAnimator.addListener(new SlideEndListener(this, useParentEnd, gravity));
        translateAnimator.addListener(listener);
        translateAnimator.start();
    }
}
