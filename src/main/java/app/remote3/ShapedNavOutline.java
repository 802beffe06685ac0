/*
 * Decides whether a navigation view can clip to its platform outline or must turn outline clipping
 * off. A non-empty round rect uses the outline directly; with edgeAware set, a shape whose corners
 * are all rounded but square on one side is handled by pushing the bounds out past that side so a
 * uniform round rect fits. edgeClipped records the outcome, isOutlineClipped combines it with
 * forceShapeClip, and applyOutline switches outline clipping from that.
 */
package app.remote3;

import android.graphics.RectF;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import B1.ClipOutlineProvider;

public final class ShapedNavOutline extends NavOutlineHelper {
    /**
     * Corner size used with the outline: recomputed on each applyOutline as the top-right size, or
     * 0 with no shape, and replaced by the radius when the bounds are extended.
     */
    public float shadowOffset = 0.0f;
    public boolean edgeClipped = false;

    public ShapedNavOutline(NavigationView navView) {
        setupOutlineProvider(navView);
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(2, this));
    }

    @Override // app.remote3.NavOutlineHelper
    public final void applyOutline(NavigationView navView) {
        ShapeAppearanceModel shapeAppearance = this.shapeAppearance;
        this.shadowOffset = (shapeAppearance == null || this.bounds == null) ? 0.0f : shapeAppearance.topRightCornerSize.getCornerSize(this.bounds);
        boolean z = false;
        // A non-empty round rect can be clipped by the outline as is, so edgeClipped becomes true
        // without changing the bounds.
        if (this.bounds.isEmpty() || this.shapeAppearance == null || !this.shapeAppearance.isRoundRect(this.bounds)) {
            if (!this.bounds.isEmpty() && this.shapeAppearance != null && this.edgeAware && !this.shapeAppearance.isRoundRect(this.bounds)) {
                ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
                if ((shapeAppearanceModel.topLeftCornerTreatment instanceof RoundedCornerTreatment) && (shapeAppearanceModel.topRightCornerTreatment instanceof RoundedCornerTreatment) && (shapeAppearanceModel.bottomLeftCornerTreatment instanceof RoundedCornerTreatment) && (shapeAppearanceModel.bottomRightCornerTreatment instanceof RoundedCornerTreatment)) {
                    RectF rectF = this.bounds;
                    float cornerSize = shapeAppearanceModel.topLeftCornerSize.getCornerSize(rectF);
                    float cornerSize2 = this.shapeAppearance.topRightCornerSize.getCornerSize(this.bounds);
                    float cornerSize3 = this.shapeAppearance.bottomLeftCornerSize.getCornerSize(this.bounds);
                    float cornerSize4 = this.shapeAppearance.bottomRightCornerSize.getCornerSize(this.bounds);
                    // Each case needs two corners on one side at 0 and the other two equal; e.g.
                    // top and bottom left 0, both right 16, bounds (0, 0, 300, 800) become (-16,
                    // 0, 300, 800) with shadowOffset 16. The bounds object itself is changed, not
                    // a copy.
                    if (cornerSize == 0.0f && cornerSize3 == 0.0f && cornerSize2 == cornerSize4) {
                        this.bounds.set(rectF.left - cornerSize2, rectF.top, rectF.right, rectF.bottom);
                        this.shadowOffset = cornerSize2;
                        z = true;
                    } else if (cornerSize == 0.0f && cornerSize2 == 0.0f && cornerSize3 == cornerSize4) {
                        this.bounds.set(rectF.left, rectF.top - cornerSize3, rectF.right, rectF.bottom);
                        this.shadowOffset = cornerSize3;
                        z = true;
                    } else if (cornerSize2 == 0.0f && cornerSize4 == 0.0f && cornerSize == cornerSize3) {
                        this.bounds.set(rectF.left, rectF.top, rectF.right + cornerSize, rectF.bottom);
                        this.shadowOffset = cornerSize;
                        z = true;
                    } else if (cornerSize3 == 0.0f && cornerSize4 == 0.0f && cornerSize == cornerSize2) {
                        this.bounds.set(rectF.left, rectF.top, rectF.right, rectF.bottom + cornerSize);
                        this.shadowOffset = cornerSize;
                        z = true;
                    }
                }
            }
        } else {
            z = true;
        }
        // If no case matched, edgeClipped stays false and outline clipping is turned off below.
        this.edgeClipped = z;
        navView.setClipToOutline(!isOutlineClipped());
        if (isOutlineClipped()) {
            navView.invalidate();
        } else {
            navView.invalidateOutline();
        }
    }

    @Override // app.remote3.NavOutlineHelper
    public final boolean isOutlineClipped() {
        // True means outline clipping is off: either no outline fit was found or forceShapeClip is
        // set.
        return !this.edgeClipped || this.forceShapeClip;
    }
}
