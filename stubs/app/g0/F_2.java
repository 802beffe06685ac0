// Stand-in for the obfuscated androidx.recyclerview.widget.RecyclerView.ItemDecoration (R8 name g0.F_2): subclasses
// override the obfuscated a() = getItemOffsets, which the real method hands on to.
package g0;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Item decoration under its obfuscated method name. */
public abstract class F_2 extends RecyclerView.ItemDecoration {

    /** Sets the offsets of {@code view} in {@code parent} into {@code outRect} (getItemOffsets). */
    public abstract void a(Rect outRect, View view, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        a(outRect, view, parent);
    }
}
