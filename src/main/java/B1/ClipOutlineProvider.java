/*
 * Supplies view outlines for four kinds of target from one ViewOutlineProvider class, chosen by
 * the kind code given at construction. getOutline reads kind and target on each call and casts
 * target to the type that kind expects: 0 a CircleImageView, 1 a Chip, 2 a ShapedNavOutline, and
 * any other value a PlainNavOutline. When a target has nothing usable, the outline is left as
 * passed in or made fully transparent.
 */
package B1;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import f1.ChipShapeDrawable;

import app.remote3.PlainNavOutline;
import app.remote3.ShapedNavOutline;

public final class ClipOutlineProvider extends ViewOutlineProvider {

   // Selects which kind of view the target is and how its outline is built
   public final int kind;

   /**
    * Must be an instance of the type that kind selects; a mismatch fails with ClassCastException
    * on the first getOutline call.
    */
   public final Object target;

   public ClipOutlineProvider(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void getOutline(
         View view, Outline outline) {
      int outlineKind = this.kind;
      Object source = this.target;

      switch (outlineKind) {
         case 0:
            CircleImageView circleImage = (CircleImageView) source;
            if (circleImage.y) {
               ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
            } else {
               Rect bounds = new Rect();
               circleImage.g.roundOut(bounds);
               // The radius is half the rounded-out width, so a 48-pixel-wide box gets radius 24,
               // which is a circle when the box is square.
               outline.setRoundRect(bounds, (float) bounds.width() / 2.0F);
            }
            break;
         case 1:
            ChipShapeDrawable chipDrawable = ((Chip) source).j;
            if (chipDrawable != null) {
               chipDrawable.getOutline(outline);
            } else {
               outline.setAlpha(0.0F);
            }
            break;
         case 2:
            ShapedNavOutline shaped = (ShapedNavOutline) source;
            if (shaped.shapeModel != null && !shaped.bounds.isEmpty()) {
               RectF rect = shaped.bounds;
               int left = (int) rect.left;
               int top = (int) rect.top;
               int right = (int) rect.right;
               int bottom = (int) rect.bottom;
               outline.setRoundRect(left, top, right, bottom, shaped.cornerRadius);
            }
            break;
         default:
            Path path = ((PlainNavOutline) source).path;
            if (!path.isEmpty()) {
               outline.setPath(path);
            }
      }

   }
}
