package backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the slide-out animation of a side sheet after a back gesture: the view is put back in
 * place (no translation) and its back-progress scaling reset, so it is ready to show again.
 */
final class SlideEndListener extends AnimatorListenerAdapter {
    private final SlideBackHelper helper;
    private final boolean left;
    private final int gravity;

    SlideEndListener(SlideBackHelper helper, boolean left, int gravity) {
        this.helper = helper;
        this.left = left;
        this.gravity = gravity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.view.setTranslationX(0.0f);
        helper.updateBackProgress2(0.0f, left, gravity);
    }
}
