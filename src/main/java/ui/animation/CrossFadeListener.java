/*
 * Switches which of two views is shown at one end of an animation: at the start when animatingIn
 * is true, otherwise at the end.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CrossFadeListener extends AnimatorListenerAdapter {
    public final boolean animatingIn;
    public final View exitView;
    public final View enterView;

    public CrossFadeListener(boolean isEnteringAnimation, View exitView, View enterView) {
        this.animatingIn = isEnteringAnimation;
        this.exitView = exitView;
        this.enterView = enterView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Out case: once the animation finishes, exitView is hidden and enterView is shown at full
        // opacity.
        if (!this.animatingIn) {
            this.exitView.setVisibility(4);
            this.enterView.setAlpha(1.0f);
            this.enterView.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // In case: exitView is shown while enterView stays invisible and fully transparent.
        if (this.animatingIn) {
            this.exitView.setVisibility(0);
            this.enterView.setAlpha(0.0f);
            this.enterView.setVisibility(4);
        }
    }
}
