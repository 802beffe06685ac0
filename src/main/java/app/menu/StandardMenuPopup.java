/*
 * Shows the items of menu h as one anchored, single-level popup list, using the popup window m and
 * the adapter i. Callers set the anchor q, the gravity, the offsets and the listeners, then call
 * i(). i() wires listeners to the anchor, measures the content width once, can add a disabled
 * title header, and then shows the list. On dismissal, onDismiss removes those listeners and marks
 * the popup done, so a later i() throws. g() opens submenus through a separate helper that takes
 * over the callback and the dismiss listener.
 */
package app.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.L_2;

import l.D0_2;
import l.n0_2;
import l.y0_2;

public final class StandardMenuPopup extends v_2 implements PopupWindow.OnDismissListener, View.OnKeyListener {
    /**
     * Dismiss listener set through u(). g() hands it to the submenu helper and clears it, so once
     * a submenu opens, this popup's onDismiss no longer calls it.
     */
    public w_2 p;
    public View r;
    public y_2 s;
    public ViewTreeObserver t;
    /**
     * Set true by onDismiss and never reset here. That keeps a() false and makes i() throw, so
     * each instance is shown at most once.
     */
    public boolean u;
    /**
     * Whether w still holds the measured width; c() clears it so the next i() measures again.
     */
    public boolean v;
    public int w;
    public boolean y;
    public final d_2 n = new d_2(1, this);
    public final L_2 o = new L_2(2, this);
    public int x = 0;
    public final Context g;
    public final n_2 h;
    public final boolean j;
    public final k_2 i;
    public final int l;
    /**
     * Width limit for measuring: the larger of half the screen width and a dimension resource,
     * e.g. 540 on a 1080-pixel-wide screen when the dimension is smaller.
     */
    public final int k_3;
    public View q;
    public final D0_2 m;

    public StandardMenuPopup(int l, Context g, View q, n_2 h, boolean j) {
        this.g = g;
        this.h = h;
        this.j = j;
        this.i = new k_2(h, LayoutInflater.from(g), j, 2131492883);
        this.l = l;
        Resources resources = g.getResources();
        this.k_3 = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(2131165207));
        this.q = q;
        this.m = new D0_2(g, null, l);
        h.b(this, g);
    }

    @Override
    public final boolean a() {
        return !this.u && this.m.E.isShowing();
    }

    @Override
    public final void b(n_2 menu, boolean closeAll) {
        // Only a close of this popup's own menu causes a dismiss and is passed to the callback;
        // closes of other menus are ignored.
        if (menu == this.h) {
            dismiss();
            y_2 callback = this.s;
            if (callback != null) {
                callback.b(menu, closeAll);
            }
        }
    }

    @Override
    public final void c() {
        this.v = false;
        k_2 adapter = this.i;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void dismiss() {
        if (a()) {
            this.m.dismiss();
        }
    }

    @Override
    public final n0_2 f() {
        return this.m.h;
    }

    @Override
    public final boolean g(F_2 subMenu) {
        if (subMenu.hasVisibleItems()) {
            x_2 helper = new x_2(this.l, this.g, this.r, subMenu, this.j);
            y_2 callback = helper.h = this.s;
            z_2 presenter = helper.i;
            if (presenter != null) {
                presenter.h(callback);
            }
            boolean showIcon = helper.g = v_2.x(subMenu);
            v_2 popup = helper.i;
            if (popup != null) {
                popup.r(showIcon);
            }
            // The dismiss listener moves to the submenu helper, so it runs when the submenu closes
            // and not when this popup does.
            helper.j = this.p;
            this.p = null;
            this.h.c(false);
            y0_2 popupWindow = this.m;
            int horizontalOffset = popupWindow.k;
            int verticalOffset = popupWindow.j();
            // Masking with 7 keeps the horizontal part of the resolved gravity, and 5 is
            // Gravity.RIGHT. For a right-aligned popup the submenu offset moves by the anchor
            // width, e.g. offset 0 and width 200 give 200.
            if ((Gravity.getAbsoluteGravity(this.x, this.q.getLayoutDirection()) & 7) == 5) {
                horizontalOffset += this.q.getWidth();
            }
            // If helper.b() returns false, the helper is shown at the computed offsets. If
            // helper.e is also null, false is returned and the callback is not told.
            if (!helper.b()) {
                if (helper.e == null) {
                    return false;
                }
                helper.d(horizontalOffset, verticalOffset, true, true);
            }
            y_2 ownCallback = this.s;
            if (ownCallback != null) {
                ownCallback.c(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void h(y_2 s) {
        this.s = s;
    }

    @Override
    public final void i() {
        if (!a()) {
            // This check comes after the a() test, so a showing popup is left alone, while a
            // dismissed one or one without an anchor throws.
            if (this.u || this.q == null) {
                throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
            }
            this.r = this.q;
            y0_2 popupWindow = this.m;
            popupWindow.E.setOnDismissListener(this);
            popupWindow.u = this;
            popupWindow.D = true;
            popupWindow.E.setFocusable(true);
            View anchor = this.r;
            // The layout listener is added only when no observer is held, so it is not registered
            // twice; t is still refreshed to the anchor's current observer.
            boolean firstObserver = this.t == null;
            ViewTreeObserver observer = this.t = anchor.getViewTreeObserver();
            if (firstObserver) {
                observer.addOnGlobalLayoutListener(this.n);
            }
            anchor.addOnAttachStateChangeListener(this.o);
            popupWindow.t = anchor;
            popupWindow.q = this.x;
            if (!this.v) {
                this.w = v_2.p(this.i, this.g, this.k_3);
                this.v = true;
            }
            popupWindow.r(this.w);
            popupWindow.E.setInputMethodMode(2);
            Rect rect = this.f;
            popupWindow.C = rect != null ? new Rect(rect) : null;
            // The list view h is read only after this first show call; setting the adapter below
            // is followed by a second show call.
            popupWindow.i();
            n0_2 listView = popupWindow.h;
            listView.setOnKeyListener(this);
            // A title header is added only when y is set and h.m is not null; it is disabled and
            // added as not selectable.
            if (this.y && this.h.m != null) {
                FrameLayout header = (FrameLayout) LayoutInflater.from(this.g).inflate(2131492882, listView, false);
                TextView titleView = (TextView) header.findViewById(android.R.id.title);
                if (titleView != null) {
                    titleView.setText(this.h.m);
                }
                header.setEnabled(false);
                listView.addHeaderView(header, null, false);
            }
            popupWindow.o(this.i);
            popupWindow.i();
        }
    }

    @Override
    public final boolean l() {
        return false;
    }

    @Override
    public final Parcelable m() {
        return null;
    }

    @Override
    public final void n(Parcelable parcelable) {
    }

    @Override
    public final void o(n_2 menu) {
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.u = true;
        this.h.c(true);
        ViewTreeObserver observer = this.t;
        if (observer != null) {
            // A ViewTreeObserver that is no longer alive throws on removal, so a fresh one is
            // taken from r before the layout listener is removed.
            if (!observer.isAlive()) {
                this.t = this.r.getViewTreeObserver();
            }
            this.t.removeGlobalOnLayoutListener(this.n);
            this.t = null;
        }
        this.r.removeOnAttachStateChangeListener(this.o);
        w_2 listener = this.p;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    // Closes the popup when the menu key (82) is released.
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != 1 || keyCode != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void q(View q) {
        this.q = q;
    }

    @Override
    public final void r(boolean showIcon) {
        this.i.h = showIcon;
    }

    @Override
    public final void s(int x) {
        this.x = x;
    }

    @Override
    public final void t(int offset) {
        this.m.k = offset;
    }

    @Override
    public final void u(PopupWindow.OnDismissListener onDismissListener) {
        this.p = (w_2) onDismissListener;
    }

    @Override
    public final void v(boolean y) {
        this.y = y;
    }

    @Override
    public final void w(int offset) {
        this.m.l(offset);
    }
}
