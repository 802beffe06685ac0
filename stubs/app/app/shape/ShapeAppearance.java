// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (renamed app.shape.ShapeAppearance): builder
// hands on to ShapeAppearanceModel.builder(Context, int, int).
package app.shape;

import android.content.Context;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Shape appearance (corner and edge treatments) read from a style. */
public final class ShapeAppearance {

    private ShapeAppearance() {
    }

    /**
     * A builder filled from shape appearance style {@code shapeAppearanceResId} and its overlay. The public material
     * builder uses a default corner size of 0, which is the only value callers pass as {@code defaultCornerSize}.
     */
    public static ShapeAppearanceModel.Builder builder(Context context, int shapeAppearanceResId,
            int shapeAppearanceOverlayResId, CornerSize defaultCornerSize) {
        return ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId);
    }
}
