// Stand-in for the obfuscated material R.styleable holder (R8 name W0.a_2): t = the MaterialTextAppearance attribute
// array in the layout the callers index (0 android:letterSpacing, 1 android:lineHeight, 2 app:lineHeight).
package W0;

/** Material styleable attribute arrays under their obfuscated names. */
public final class a_2 {

    /** Text appearance attributes read by LineHeightTextView (indexes 1 and 2 are the two lineHeight attributes). */
    public static final int[] t = {
        android.R.attr.letterSpacing,
        android.R.attr.lineHeight,
        com.google.android.material.R.attr.lineHeight,
    };

    private a_2() {
    }
}
