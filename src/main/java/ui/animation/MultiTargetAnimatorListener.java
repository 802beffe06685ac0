/*
 * Runs one of several start, end or cancel reactions, picked by type, against a target whose class
 * depends on type. It clears animation handles on Material behaviors and an action bar overlay,
 * reports to an AnimationCallback, reapplies tints, updates a StateController or chains a
 * DropdownView animation. A type that does not match its target throws ClassCastException on the
 * first callback.
 */
package ui.animation;

import navigation.NavigationHolder;

import callbacks.AnimationCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

import backgesture.ScaleBackHelper;

import tint.TintEntry;
import tint.TintState;

import transition.TransitionRunner;

import tintable.TintableView;

import controller.StateController;

import app.input.DropdownView;

public final class MultiTargetAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public MultiTargetAnimatorListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Builds the type 1 variant, which forwards start, end and cancel to the callback.
     */
    public MultiTargetAnimatorListener(AnimationCallback animationCallback, View view) {
        this.type = 1;
        this.target = animationCallback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ((ExpandableTransformationBehavior) this.target).g = null;
                return;
            case 1:
                ((AnimationCallback) this.target).onEnd();
                return;
            case 2:
                ((HideBottomViewOnScrollBehavior) this.target).m = null;
                return;
            case 3:
                // Calls H with 5, then requests a layout on the view in Z only if the reference is
                // set and not yet cleared.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                bottomSheetBehavior.H(5);
                Reference reference = bottomSheetBehavior.Z;
                if (reference == null || reference.get() == null) {
                    return;
                }
                ((View) bottomSheetBehavior.Z.get()).requestLayout();
                return;
            case 4:
                ((TransitionRunner) this.target).finish();
                // Detaching itself after finish stops a reused animator from calling finish again
                // on its next run.
                animator.removeListener(this);
                return;
            case 5:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // Cancel resets the same two fields, so they are cleared however the animation
                // stops.
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.o = false;
                return;
            case 6:
                TintableView tintableView = (TintableView) this.target;
                // Iterating a copy keeps changes to tintEntries from disturbing the loop; each
                // entry with a tint list is applied in turn, so the last one wins.
                ArrayList entries = new ArrayList(tintableView.tintEntries);
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList tintList = ((TintEntry) entries.get(i)).state.tintList;
                    if (tintList != null) {
                        tintableView.setTintList(tintList);
                    }
                }
                return;
            case 7:
                StateController stateController = (StateController) this.target;
                // Pairs with the start branch below: state goes from 2 back to 0 and the stored
                // animator is dropped.
                stateController.state = 0;
                stateController.animator = null;
                return;
            case 8:
                NavigationHolder holder = (NavigationHolder) this.target;
                ValueAnimator obj = (ValueAnimator) holder.currentAnimator;
                // The handle is cleared only if it still points at this animator, so a newer
                // animator that replaced it is kept.
                if (obj == animator) {
                    holder.currentAnimator = null;
                    return;
                }
                return;
            case 9:
                ScaleBackHelper scaleBackHelper = (ScaleBackHelper) this.target;
                scaleBackHelper.view.setTranslationY(0.0f);
                scaleBackHelper.applyProgress(0.0f);
                return;
            case 10:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Same pattern as the bottom sheet case: calls x with 5, then requests a layout on
                // the view in u if it is still held.
                sideSheetBehavior.x(5);
                Reference reference2 = sideSheetBehavior.u;
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                ((View) sideSheetBehavior.u.get()).requestLayout();
                return;
            default:
                // Prepares the DropdownView and starts its own animator, chaining a second
                // animation onto the end of this one.
                DropdownView cropView = (DropdownView) this.target;
                cropView.prepare();
                cropView.animator.start();
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only types 1 and 5 react to cancel; Android also calls onAnimationEnd after a cancel, so
        // a callback gets onCancel and then onEnd.
        switch (this.type) {
            case 1:
                ((AnimationCallback) this.target).onCancel();
                break;
            case 5:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.o = false;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                ((AnimationCallback) this.target).onStart();
                break;
            case 6:
                TintableView tintableView = (TintableView) this.target;
                ArrayList entries = new ArrayList(tintableView.tintEntries);
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    TintState state = ((TintEntry) entries.get(i)).state;
                    ColorStateList tintList = state.tintList;
                    if (tintList != null) {
                        // Sets the single color resolved for the entry's stateSet, falling back to
                        // the default color, rather than the whole list that the end branch
                        // applies.
                        int[] stateSet = state.stateSet;
                        int defaultColor = tintList.getDefaultColor();
                        tintableView.setTint(tintList.getColorForState(stateSet, defaultColor));
                    }
                }
                break;
            case 7:
                StateController stateController = (StateController) this.target;
                // Shows the host before the first frame, then records state 2 and the running
                // animator until the end branch resets them.
                stateController.host.setVisibility(0, false);
                stateController.state = 2;
                stateController.animator = animator;
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
