package app.input;

import android.animation.ValueAnimator;

/**
 * A drop-down text field's pop-up together with the animation of its arrow: prepare sets the
 * animator to run from the shown state to the hidden one or back, depending on wasShowing.
 */
public class DropdownView extends TextInputPopup {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    // Whether the pop-up was showing when last looked at
    public boolean wasShowing;

    public void prepare() {
        animator.cancel();
        if (wasShowing) {
            animator.setFloatValues(1f, 0f);
        } else {
            animator.setFloatValues(0f, 1f);
        }
    }
}
