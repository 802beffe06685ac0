package app.visual;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A scroll thumb and its track drawn over a list: a fade animation sets both drawables' alpha
 * (0..255) and redraws the list (rootView).
 */
public class AlphaViews {
    // The thumb
    public final Drawable firstView;
    // The track
    public final Drawable secondView;
    public final View rootView;

    public AlphaViews(Drawable thumb, Drawable track, View rootView) {
        this.firstView = thumb;
        this.secondView = track;
        this.rootView = rootView;
    }
}
