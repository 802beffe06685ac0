/*
 * Runnable whose type picks one of four jobs on owner, source and target: delivering a callable's
 * result through a Handler, attaching an insets callback before starting an animator, stepping an
 * app-bar fling frame by frame, or applying a pending fragment operation once. The fields are not
 * final, so an instance from the no-arg constructor (type 0) needs them assigned before run() is
 * called.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.S_2;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.ui.listeners.DigitsFormatter;
import behavior.HeaderScrollBehavior;
import compat.InsetItem;
import compat.ViewSupport;
import task.HostPostTask;
import ui.animation.AdmissionQuery;

public final class RunnableTask implements Runnable {
    public final int type;
    public Object owner;
    public Object source;
    public Object target;

    public RunnableTask() {
        this.type = 0;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Object result = null;
                try {
                    // The call runs on whichever thread executes this task; only the delivery of
                    // the result goes through the handler.
                    result = ((ResultCallable)this.source).call();
                }
                catch (Exception exception) {
                    // a failed call is delivered as a null result
                }
                HostPostTask postTask = new HostPostTask((ResultCallback)this.target, result, 4);
                ((Handler)this.owner).post(postTask);
                return;
            }
            case 1: {
                AdmissionQuery callback = (AdmissionQuery)this.target;
                // The callback is set before the animator starts, so it is in place when the
                // animation begins.
                ViewSupport.setInsetsCallback((View)this.source, callback);
                ((ValueAnimator)this.owner).start();
                return;
            }
            case 2: {
                View child = (View)this.target;
                // A null child or a behavior without a scroller ends the run without rescheduling.
                if (child != null) {
                    HeaderScrollBehavior behavior = (HeaderScrollBehavior)this.owner;
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        boolean computeScrollOffset = scroller.computeScrollOffset();
                        CoordinatorLayout parent = (CoordinatorLayout)this.source;
                        if (computeScrollOffset) {
                            // While the scroller is still running, the header moves to the
                            // scroller's current Y and this same task is posted for the next
                            // animation frame, so each frame advances the fling once.
                            behavior.setHeaderOffset(parent, child, behavior.scroller.getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            // Once the scroller has finished, the child must be an AppBarLayout
                            // and the behavior its BaseBehavior, or these casts throw
                            // ClassCastException.
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior)behavior;
                            AppBarLayout appBarLayout = (AppBarLayout)child;
                            baseBehavior.G(parent, appBarLayout);
                            if (appBarLayout.p) {
                                appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.D(parent)));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ArrayList operations = (ArrayList)this.source;
                S_2 operation = (S_2)this.target;
                // Removing the operation first means a second run against the same list finds it
                // absent and does nothing, so its state is applied at most once.
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    ((androidx.fragment.app.i_2)this.owner).getClass();
                    DigitsFormatter.applyState(operation.c.J, operation.a);
                }
                return;
            }
        }
    }

    public RunnableTask(Object owner, Object source, Object target, int type) {
        this.type = type;
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    public RunnableTask(View view, InsetItem insetItem, AdmissionQuery callback, ValueAnimator animator) {
        this.type = 1;
        this.source = view;
        this.target = callback;
        this.owner = animator;
    }
}
