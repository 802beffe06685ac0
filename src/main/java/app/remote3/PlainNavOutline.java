/*
 * Clips the navigation view to its outline unless forceShapeClip is set; the view's outline
 * provider is given this helper.
 */
package app.remote3;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import B1.ClipOutlineProvider;

public final class PlainNavOutline extends NavOutlineHelper {
    public PlainNavOutline(NavigationView navView) {
        setupOutlineProvider(navView);
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(3, this));
    }

    @Override // app.remote3.NavOutlineHelper
    public final void applyOutline(NavigationView navView) {
        // With forceShapeClip false the view clips to its outline and the outline is refreshed;
        // when true, outline clipping is turned off and the whole view is invalidated to redraw.
        navView.setClipToOutline(!this.forceShapeClip);
        if (this.forceShapeClip) {
            navView.invalidate();
        } else {
            navView.invalidateOutline();
        }
    }

    @Override // app.remote3.NavOutlineHelper
    public final boolean isOutlineClipped() {
        return this.forceShapeClip;
    }
}
