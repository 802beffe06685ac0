/*
 * Supplies ViewDragHelper's drag rules for either a BottomSheetBehavior (kind 0) or a
 * SideSheetBehavior (any other kind), casting the sheet to the matching type in each branch.
 * tryCaptureView decides whether a touched view may start a drag. c limits the top and b limits
 * the left. t reports each move back to the behavior, and onViewReleased picks the target state
 * from the release velocity and position. The bottom sheet moves only vertically and the side
 * sheet only horizontally, because each returns the view's current coordinate for the other axis.
 */
package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import app.maps.proxy.UiHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends ViewDragHelper.Callback {
      /**
       * This holds either behavior type, and each method casts it according to kind.
       */
      public final CoordinatorLayout.Behavior sheet;
      public final int kind;

    public SheetDragCallback(CoordinatorLayout.Behavior sheet,  int kind) {
         this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                int bottomState = bottomSheetBehavior.Q;
                // No drag is captured while Q is 1 or while g0 is set.
                if (bottomState == 1 || bottomSheetBehavior.g0) {
                    return false;
                }
                // When Q is 3 and the touching pointer matches e0, the drag is refused if the view
                // in a0 can still scroll up (canScrollVertically(-1)), so that nested view keeps
                // its own scroll.
                if (bottomState == 3 && bottomSheetBehavior.e0 == pointerId) {
                    Reference weakReference = bottomSheetBehavior.a0;
                    View view2 = weakReference != null ? (View) weakReference.get() : null;
                    if (view2 != null && view2.canScrollVertically(-1)) {
                        return false;
                    }
                }
                System.currentTimeMillis();
                Reference weakReference2 = bottomSheetBehavior.Z;
                // Only the view held in Z can be captured. A null or cleared reference refuses
                // every view.
                if (weakReference2 != null && weakReference2.get() == view) {
                    return true;
                }
                return false;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                int sideState = sideSheetBehavior.m;
                // For the side sheet, nothing is captured while m is 1. Otherwise only the view
                // held in u is captured.
                if (sideState == 1) {
                    return false;
                }
                Reference weakReference3 = sideSheetBehavior.u;
                if (weakReference3 == null || weakReference3.get() != view) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final int c(View view, int top) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                // The proposed top is passed to UiHelper.clamp with C() and l() as its bounds.
                return UiHelper.clamp(top, bottomSheetBehavior.C(), l());
            default:
                // The side sheet keeps its current top, so it never moves vertically.
                return view.getTop();
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        switch (this.kind) {
            case 0:
                // Only helper state 1 triggers a change. The behavior is switched to its own state
                // 1 through H, but only when P is set.
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                    if (bottomSheetBehavior.P) {
                        bottomSheetBehavior.H(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                    // For the side sheet, the same rule applies with l as the flag and x as the
                    // setter.
                    if (sideSheetBehavior.l) {
                        sideSheetBehavior.x(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void t(View view, int left, int top) {
        switch (this.kind) {
            case 0:
                ((BottomSheetBehavior) sheet).z(top);
                return;
            default:
                View view2;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                Reference weakReference = sideSheetBehavior.v;
                if (weakReference != null) {
                    view2 = (View) weakReference.get();
                } else {
                    view2 = null;
                }
                if (view2 != null) {
                    // The side sheet's current left and right go through f.T into the margins of
                    // the view held in v. Reassigning the layout params then applies the change.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.f.T(marginLayoutParams, view.getLeft(), view.getRight());
                        view2.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.A;
                // With no entries in A, the method returns before f.c(left) runs.
                if (set.isEmpty()) {
                    return;
                }
                sideSheetBehavior.f.c(left);
                Iterator it = set.iterator();
                if (it.hasNext()) {
                    // a registered callback cannot be handled at this point
                    it.next().getClass();
                    throw new ClassCastException();
                }
                return;
        }
    }

    @Override
    public final int b(View view, int left) {
        switch (this.kind) {
            case 0:
                // The bottom sheet keeps its current left, so it never moves horizontally.
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                // The proposed left is passed to UiHelper.clamp with f.n() and f.m() as its
                // bounds.
                return UiHelper.clamp(left, sideSheetBehavior.f.n(), sideSheetBehavior.f.m());
        }
    }

    @Override
    public final void onViewReleased(View view, final float xVel, final float yVel) {
        switch (this.kind) {
            case 0:
                // 6 is the default target, kept when no branch picks another one.
                int targetState = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                // On an upward release (negative yVel), the target is 3 when g is set or the top
                // is at or above J. Otherwise it stays 6.
                if (yVel < 0.0f) {
                    if (bottomSheetBehavior.g) {
                        targetState = 3;
                    } else {
                        int top = view.getTop();
                        System.currentTimeMillis();
                        bottomSheetBehavior.getClass();
                        if (top <= bottomSheetBehavior.J) {
                            targetState = 3;
                        }
                    }
                } else if (bottomSheetBehavior.N_3 && bottomSheetBehavior.I(view, yVel)) {
                    if (Math.abs(xVel) < Math.abs(yVel) && yVel > bottomSheetBehavior.i) {
                        targetState = 5;
                    } else {
                        int top = view.getTop();
                        int parentHeight = bottomSheetBehavior.Y;
                        // The midpoint is between C() and Y. For example, with C() at 0 and Y at
                        // 1000 the midpoint is 500: a top of 600 gives 5, and a top of 400 gives 3
                        // if g is set or the top is nearer C() than J, else 6.
                        if (top <= (bottomSheetBehavior.C() + parentHeight) / 2) {
                            if (bottomSheetBehavior.g || Math.abs(view.getTop() - bottomSheetBehavior.C()) < Math.abs(view.getTop() - bottomSheetBehavior.J)) {
                                targetState = 3;
                            }
                        } else {
                            targetState = 5;
                        }
                    }
                } else if (yVel != 0.0f && !(Math.abs(xVel) > Math.abs(yVel))) {
                    int top;
                    if (!bottomSheetBehavior.g && Math.abs((top = view.getTop()) - bottomSheetBehavior.J) < Math.abs(top - bottomSheetBehavior.L)) {
                        bottomSheetBehavior.getClass();
                    } else {
                        targetState = 4;
                    }
                } else {
                    // On a zero or mostly horizontal release, the nearer resting offset decides.
                    // With g set, that is I_2 (3) or L (4). Otherwise J, L or the top edge are
                    // compared.
                    int top2 = view.getTop();
                    if (bottomSheetBehavior.g) {
                        if (Math.abs(top2 - bottomSheetBehavior.I_2) < Math.abs(top2 - bottomSheetBehavior.L)) {
                            targetState = 3;
                        } else {
                            targetState = 4;
                        }
                    } else {
                        int middleOffset = bottomSheetBehavior.J;
                        if (top2 < middleOffset) {
                            // The top itself is compared with its distance to L. For example, a
                            // top of 100 with L at 800 gives 100 < 700, so the target is 3.
                            if (top2 < Math.abs(top2 - bottomSheetBehavior.L)) {
                                targetState = 3;
                            } else {
                                bottomSheetBehavior.getClass();
                            }
                        } else if (Math.abs(top2 - middleOffset) < Math.abs(top2 - bottomSheetBehavior.L)) {
                            bottomSheetBehavior.getClass();
                        } else {
                            targetState = 4;
                        }
                    }
                }
                bottomSheetBehavior.getClass();
                // Every bottom-sheet branch ends here, passing the chosen target to J with true.
                bottomSheetBehavior.J(view, targetState, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                int sideTarget;
                // For the side sheet, the target is 3 when f.u(xVel) is true. When P(view, xVel)
                // holds instead, w and v decide. A zero or mostly vertical release picks whichever
                // of f.k() and f.l() is nearer the left edge, and any other release gives 5.
                if (!sideSheetBehavior.f.u(xVel)) {
                    if (sideSheetBehavior.f.P(view, xVel)) {
                        if (!sideSheetBehavior.f.w(xVel, yVel) && !sideSheetBehavior.f.v(view)) {
                            sideTarget = 3;
                        } else {
                            sideTarget = 5;
                        }
                    } else if (xVel == 0.0f || !(Math.abs(xVel) > Math.abs(yVel))) {
                        int left = view.getLeft();
                        // For example, with a left of 300, k() at 0 and l() at 1000, the distances
                        // are 300 and 700, so the target is 3.
                        if (Math.abs(left - sideSheetBehavior.f.k()) < Math.abs(left - sideSheetBehavior.f.l())) {
                            sideTarget = 3;
                        } else {
                            sideTarget = 5;
                        }
                    } else {
                        sideTarget = 5;
                    }
                } else {
                    sideTarget = 3;
                }
                // The chosen side target is passed to z with true.
                sideSheetBehavior.z(view, sideTarget, true);
                return;
        }
    }

    @Override
    public int k(View view) {
        switch (this.kind) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                // Kind 1 returns q plus t. Every other kind falls back to the base value.
                return sideSheetBehavior.q + sideSheetBehavior.t;
            default:
                return super.k(view);
        }
    }

    @Override
    public int l() {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                // This is the second bound c passes to clamp: Y when N_3 is set, otherwise L.
                return bottomSheetBehavior.N_3 ? bottomSheetBehavior.Y : bottomSheetBehavior.L;
            default:
                return super.l();
        }
    }
}
