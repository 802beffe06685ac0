// Stand-in for renamed material/core helpers (imported as app.material.StyleChecks): checkArgument and
// checkNonNegative hand on to androidx.core.util.Preconditions, getColorStateList to material's MaterialResources.
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.core.util.Preconditions;

import com.google.android.material.resources.MaterialResources;

/** Argument checks and style reading used when building a calendar item style. */
public final class StyleChecks {

    private StyleChecks() {
    }

    /** Throws IllegalArgumentException with {@code message} unless {@code condition} holds. */
    public static void checkArgument(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }

    /** Throws IllegalArgumentException when {@code value} is negative; returns it otherwise. */
    public static int checkNonNegative(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    /** {@link MaterialResources#getColorStateList(Context, TypedArray, int)}. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
