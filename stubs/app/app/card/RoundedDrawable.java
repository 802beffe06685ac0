// Stand-in for androidx.cardview's package-private card background drawable (RoundRectDrawable, renamed
// app.card.RoundedDrawable): the fields and methods the card elevation code reads; the library's class cannot be
// reached from outside its package.
package app.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Rounded-rectangle card background with a shadow padding. */
public abstract class RoundedDrawable extends Drawable {

    /** Shadow padding (the card's maximum elevation). */
    public float padding;
    /** Corner radius. */
    public float radius;
    /** Whether the padding is inset into the bounds (the card's useCompatPadding). */
    public boolean insetForPadding;
    /** Whether the corner radius is inset as well (the card's preventCornerOverlap). */
    public boolean insetForRadius;

    /** Recomputes the drawn rectangle from {@code bounds}, or from the current bounds when null. */
    public abstract void updateBounds(Rect bounds);
}
