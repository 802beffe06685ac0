/*
 * Lets a text appearance also set the line height: setTextAppearance reads that style and asks
 * firstDimensionPixelSize for the first usable pixel size among two of its attributes.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import o0.d_2;
import W0.a_2;

public final class LineHeightTextView extends AppCompatTextView {
    // Returns the first non-negative dimension among the given attributes, following theme attribute references.
    public static int firstDimensionPixelSize(Context context, TypedArray typedArray, int... iArr) {
        int dimensionPixelSize = -1;
        // The loop stops at the first non-negative size; with indices 1 and 2, a missing index 1
        // yields -1 and index 2 is tried, and -1 comes back if both are missing.
        for (int i = 0; i < iArr.length && dimensionPixelSize < 0; i++) {
            int i2 = iArr[i];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, so data holds a theme attribute and the size is
            // resolved through the current theme instead of being read directly.
            if (typedArray.getValue(i2, typedValue) && typedValue.type == 2) {
                TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1);
                typedArrayObtainStyledAttributes.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(i2, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // The line height changes only when d_2.w passes for this attribute; otherwise just the
        // base method runs, and a -1 result also leaves the line height as it is.
        if (d_2.w(context, 2130969714, true)) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, a_2.t);
            int iFirstDimensionPixelSize = firstDimensionPixelSize(getContext(), typedArrayObtainStyledAttributes, 1, 2);
            typedArrayObtainStyledAttributes.recycle();
            if (iFirstDimensionPixelSize >= 0) {
                setLineHeight(iFirstDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
