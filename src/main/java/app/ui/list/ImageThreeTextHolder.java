/*
 * Caches a row's container, image and three text views for binding; the container and image come
 * from the same IDs as the other image holders, while the three text IDs are its own.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ImageThreeTextHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat container;
    public final TextView detail;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Each lookup is null-checked and then cast, so a layout that lacks any of the five IDs, or
     * holds a view of the wrong type, fails here during holder creation rather than later in a
     * bind.
     */
    public ImageThreeTextHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296776);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.container = (LinearLayoutCompat) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296641);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.image = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131297364);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.title = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131297355);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.subtitle = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131297327);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.detail = (TextView) viewFindViewById5;
    }
}
