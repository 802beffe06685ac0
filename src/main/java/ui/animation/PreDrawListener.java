/*
 * Runs one deferred check just before the next draw: if the behavior's f still equals the state
 * captured at construction, it calls w with the floating action button and its dependency view.
 */
package ui.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expansion.ExpandableTarget;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View dependency;
    public final int expectedState;
    public final ExpandableTarget fabRef;
    public final ExpandableBehavior behavior;

    public PreDrawListener(ExpandableBehavior behavior, View dependency, int expectedState, ExpandableTarget fabRef) {
        this.behavior = behavior;
        this.dependency = dependency;
        this.expectedState = expectedState;
        this.fabRef = fabRef;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.dependency;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Removing itself first makes the listener fire only once per registration.
        viewTreeObserver.removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        if (behavior.f == this.expectedState) {
            // fabRef is cast both to View and to FloatingActionButton, so it must be a
            // FloatingActionButton.
            behavior.w((View) this.fabRef, view, ((FloatingActionButton) this.fabRef).t.a, false);
        }
        // Returning false cancels this drawing pass.
        return false;
    }
}
