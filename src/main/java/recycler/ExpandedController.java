package recycler;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Show/hide animation state of a list's scroll thumb: state 0 hidden, 1 visible, 2 shown after an
 * animation; animator runs from 0 (hidden) to 1 (shown) and view is the list drawn over.
 */
public class ExpandedController {
    public int state;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public final View view;

    public ExpandedController(View view) {
        this.view = view;
    }

    /**
     * Sets the state and redraws the list so the thumb appears or disappears.
     */
    public void updateState(int state) {
        this.state = state;
        view.invalidate();
    }
}
