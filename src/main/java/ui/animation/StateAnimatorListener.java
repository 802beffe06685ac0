/*
 * Reacts to animation start, end and cancel for one of three targets chosen by constructor: a
 * plain View, an ExpandedController or a StateController. Cancel sets wasCancelled only for the
 * two controllers, whose end branch then skips its usual outcome; for the View the flag is only
 * what the constructor passed.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import recycler.ExpandedController;

import controller.StateController;

public final class StateAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public boolean wasCancelled;
    public final Object target;

    /**
     * View variant: if wasCancelled is true, the view is shown at start and left alone at end; if
     * false, it is made invisible at end.
     */
    public StateAnimatorListener(View view, boolean wasCancelled) {
        this.type = 0;
        this.wasCancelled = wasCancelled;
        this.target = view;
    }

    public StateAnimatorListener(StateController controller) {
        this.type = 2;
        this.target = controller;
    }

    public StateAnimatorListener(ExpandedController controller) {
        this.type = 1;
        this.target = controller;
        this.wasCancelled = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                if (!this.wasCancelled) {
                    ((View) this.target).setVisibility(4);
                    break;
                }
                break;
            case 1:
                // After a cancel, state is left untouched, and the flag is cleared so a later run
                // of the same animator ends normally.
                if (this.wasCancelled) {
                    this.wasCancelled = false;
                    return;
                }
                ExpandedController controller = (ExpandedController) this.target;
                // The animator must yield Float values; a final value of 0 gives state 0 and
                // updateState(0), while any other value gives state 2 and a redraw.
                if (((Float) controller.animator.getAnimatedValue()).floatValue() == 0.0f) {
                    controller.state = 0;
                    controller.updateState(0);
                } else {
                    controller.state = 2;
                    controller.view.invalidate();
                }
                break;
            default:
                StateController sc = (StateController) this.target;
                // State and animator reset on every end, but the host is hidden only when the
                // animation was not cancelled, since Android calls end after cancel too.
                sc.state = 0;
                sc.animator = null;
                if (!this.wasCancelled) {
                    sc.host.setVisibility(4, false);
                    break;
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                if (this.wasCancelled) {
                    ((View) this.target).setVisibility(0);
                    break;
                }
                break;
            case 2:
                StateController controller = (StateController) this.target;
                controller.host.setVisibility(0, false);
                controller.state = 1;
                controller.animator = animator;
                // Clears a cancel left over from an earlier run, so each run starts uncancelled.
                this.wasCancelled = false;
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 1:
                this.wasCancelled = true;
                break;
            case 2:
                this.wasCancelled = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }
}
