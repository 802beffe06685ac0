// Stand-in for the static shadow padding helpers of androidx.cardview's package-private RoundRectDrawableWithShadow
// (renamed app.card.ShadowMath).
package app.card;

/** Padding a card needs around its content to leave room for its shadow. */
public final class ShadowMath {

    /** Shadows are drawn 1.5 times larger vertically than the elevation. */
    private static final float SHADOW_MULTIPLIER = 1.5f;
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowMath() {
    }

    /**
     * Vertical padding for a shadow of {@code maxShadowSize} around corners of {@code cornerRadius}; with
     * {@code addPaddingForCorners} the part of the corner arc outside the content is added.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    /** Horizontal padding, as {@link #calculateVerticalPadding} but without the vertical multiplier. */
    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
