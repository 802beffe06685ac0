// Stand-in for a renamed material R.styleable holder (imported as app.material.MaterialStyleables): calendarItem is
// the MaterialCalendarItem attribute array in the order the caller indexes it (0-3 insetLeft/Right/Top/Bottom,
// 4 itemFillColor, 5 itemShapeAppearance, 6 itemShapeAppearanceOverlay, 7 itemStrokeColor, 8 itemStrokeWidth,
// 9 itemTextColor). material 1.13's own array orders the item attributes differently.
package app.material;

import com.google.android.material.R;

/** Material styleable attribute arrays. */
public final class MaterialStyleables {

    /** Attributes of a calendar day item style. */
    public static final int[] calendarItem = {
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        R.attr.itemFillColor,
        R.attr.itemShapeAppearance,
        R.attr.itemShapeAppearanceOverlay,
        R.attr.itemStrokeColor,
        R.attr.itemStrokeWidth,
        R.attr.itemTextColor,
    };

    private MaterialStyleables() {
    }
}
