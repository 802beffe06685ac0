// Stand-in for androidx.cardview's package-private CardViewDelegate as implemented inside CardView (renamed
// app.card.CardViewDelegate): the card's background drawable, the card itself and its shadow padding setter, which
// the card elevation code reads.
package app.card;

import android.graphics.Rect;
import android.view.View;

/** The card as seen by the card elevation code. */
public class CardViewDelegate {

    /** The card's background drawable (a {@link RoundedDrawable}). */
    public Object background;
    /** The card view. */
    public Object cardView;
    /** Room kept around the content for the shadow. */
    public final Rect shadowBounds = new Rect();

    /** Keeps the shadow room and pads the card by it. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowBounds.set(left, top, right, bottom);
        if (cardView instanceof View) {
            ((View) cardView).setPadding(left, top, right, bottom);
        }
    }
}
