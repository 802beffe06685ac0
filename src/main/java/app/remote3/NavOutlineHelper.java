/*
 * Holds a shape, its bounds and the clip path built from them for a navigation view. Subclasses
 * decide whether the view clips to its outline, and updatePath refills clipPath through the shared
 * ShapePathBuilders instance.
 */
package app.remote3;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

public abstract class NavOutlineHelper {
    public ShapeAppearanceModel shapeAppearance;
    public boolean forceShapeClip = false;
    public boolean edgeAware = false;
    public RectF bounds = new RectF();
    public final Path clipPath = new Path();

    public abstract void applyOutline(NavigationView navigationView);

    public abstract boolean isOutlineClipped();

    public final void updatePath() {
        RectF rectF = this.bounds;
        // Inverted bounds, or no shape yet, leave clipPath as it was; an empty but ordered rect
        // such as (0, 0, 0, 0) still rebuilds it.
        if (rectF.left > rectF.right || rectF.top > rectF.bottom) {
            return;
        }
        ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
        if (shapeAppearanceModel != null) {
            ShapePathBuilders.instance.buildPath(shapeAppearanceModel, 1.0f, rectF, null, this.clipPath);
        }
    }
}
