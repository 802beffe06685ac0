/*
 * Caches the container, image and caption view that ThumbListAdapter fills for each CityItem.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbCaptionHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat container;
    public final ImageView image;
    public final TextView title;

    /**
     * It differs from ThumbHolder only in the caption's ID; a layout without any of the three IDs
     * makes Intrinsics throw here, before any bind runs, and a wrong view type fails the cast.
     */
    public ThumbCaptionHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296776);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.container = (LinearLayoutCompat) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296641);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.image = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131297216);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.title = (TextView) viewFindViewById3;
    }
}
