/*
 * Caches the container, image and title view that ImageListAdapter fills for each PhotoItem.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat container;
    public final ImageView image;
    public final TextView title;

    /**
     * Lookups are null-checked and cast in order, so a layout lacking any of the three IDs throws
     * during creation; only the title ID differs from ThumbCaptionHolder.
     */
    public ThumbHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296776);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.container = (LinearLayoutCompat) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296641);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.image = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131297152);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.title = (TextView) viewFindViewById3;
    }
}
