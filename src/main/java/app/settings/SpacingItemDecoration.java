/*
 * Grid item decoration that gives each cell left and right insets based on its column, a bottom
 * gap on every cell, and a top gap on the first row.
 */
package app.settings;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public SpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    // Spreads the spacing evenly over the columns of a grid; only the first row gets a top gap.
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int position = -1;
        if (holder != null) {
            RecyclerView owner = recyclerView;
            if (owner != null) {
                position = holder.getAbsoluteAdapterPosition();
            }
        }
        int spanCount = this.spanCount;
        int column = position % spanCount;
        int spacing = this.spacing;
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
        // 20, 30, so each gap between cells adds up to 30.
        rect.left = spacing - column * spacing / spanCount;
        rect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            rect.top = spacing;
        }
        rect.bottom = spacing;
    }
}
