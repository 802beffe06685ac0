// Stand-in for com.google.android.material.shape.AbsoluteCornerSize (renamed app.shape.FixedCornerSize; the library
// class is final, so this hands on to one).
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

/** A corner size that is the same fixed size in pixels for any bounds. */
public final class FixedCornerSize implements CornerSize {

    private final AbsoluteCornerSize size;

    public FixedCornerSize(int size) {
        this.size = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        return size.getCornerSize(bounds);
    }

    /** The fixed size in pixels. */
    public float getCornerSize() {
        return size.getCornerSize();
    }
}
