/*
 * Posts one settle callback per frame for either a bottom sheet (kind 0) or a side sheet (kind 1).
 * scheduleSettle records the requested state and, unless a post is already pending, posts
 * settleRunnable on the sheet's view for the next animation frame. Several requests before that
 * frame therefore become one run that sees the latest state. posted stays true after a post, and
 * it must be cleared before a new post can happen.
 */
package app.sheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.animation.SettleTask;
import app.background.tasks.UiUpdateTask;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SheetSettleHelper {
    /**
     * This runnable is built around this helper once and reused for every post.
     */
    public final Runnable settleRunnable;
    public final CoordinatorLayout.Behavior sheet;
    public final int kind;


    public SheetSettleHelper(BottomSheetBehavior sheet) {
        this.kind = 0;
        this.sheet = sheet;
        this.settleRunnable = new SettleTask(6, this);
    }

    public SheetSettleHelper(SideSheetBehavior sheet) {
        this.kind = 1;
        this.sheet = sheet;
        this.settleRunnable = new UiUpdateTask(23, this);
    }

    /**
     * The latest requested state. Each call overwrites it, even while a post is pending.
     */
    public int state;
    public boolean posted;


    public final void scheduleSettle(int state) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                Reference weakReference = bottomSheetBehavior.Z;
                // Without a live view there is nothing to post on, so the call returns before the
                // state is recorded.
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                // The state is stored before the posted check so a pending run uses the newest
                // value. For example, calls with 3 and then 4 before the frame leave one post that
                // sees 4.
                this.state = state;
                if (this.posted) {
                    return;
                }
                View view = (View) bottomSheetBehavior.Z.get();
                Runnable runnable2 = this.settleRunnable;
                WeakHashMap weakHashMap = ViewCompat.a;
                view.postOnAnimation(runnable2);
                this.posted = true;
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                Reference weakReference2 = sideSheetBehavior.u;
                // The side sheet uses the same steps, with the view held in u.
                if (weakReference2 == null || weakReference2.get() == null) {
                    return;
                }
                this.state = state;
                if (this.posted) {
                    return;
                }
                View view2 = (View) sideSheetBehavior.u.get();
                Runnable runnable3 = this.settleRunnable;
                WeakHashMap weakHashMap2 = ViewCompat.a;
                view2.postOnAnimation(runnable3);
                this.posted = true;
                return;
        }
    }

}
