/*
 * Caches a row's container, image and two text views so a bind can set them without repeated
 * lookups; it uses the same container and image IDs as ThumbHolder and ThumbCaptionHolder.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat container;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Every lookup must find a view of the field's type: a missing ID makes Intrinsics throw and a
     * wrong type fails the cast, so the row layout must contain all four.
     */
    public ImageTextHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296776);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.container = (LinearLayoutCompat) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296641);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.image = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131297180);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.title = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131297334);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.subtitle = (TextView) viewFindViewById4;
    }
}
