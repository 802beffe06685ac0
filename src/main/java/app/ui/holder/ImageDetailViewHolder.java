/*
 * Holds four text views, an image and a button of one row, plus the MainListAdapter passed in.
 * Every view is found once, in the constructor.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.clicklisteners.MainListAdapter;
import recycler.BaseViewHolder;

public final class ImageDetailViewHolder extends BaseViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView valueView;
    public final ImageView imageView;
    public final Button actionButton;
    public final MainListAdapter owner;

    /**
     * Each lookup must succeed: a null result makes Intrinsics.checkNotNullExpressionValue throw
     * NullPointerException, and a view of the wrong type makes the cast throw ClassCastException.
     */
    public ImageDetailViewHolder(MainListAdapter ownerRef, View itemView) {
        super(itemView);
        this.owner = ownerRef;
        View view = itemView.findViewById(2131297236);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.titleView = (TextView) view;

        View view2 = itemView.findViewById(2131297265);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.subtitleView = (TextView) view2;

        View view3 = itemView.findViewById(2131297247);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.detailView = (TextView) view3;

        // valueView uses the same id as subtitleView in ItemViewHolder, so a view at that id must
        // be a TextView for both holders.
        View view4 = itemView.findViewById(2131297216);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        this.valueView = (TextView) view4;

        // The title, subtitle and detail ids match ImageItemViewHolder, but this image id does
        // not, so the two holders look up different image views.
        View view5 = itemView.findViewById(2131296661);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
        this.imageView = (ImageView) view5;

        View view6 = itemView.findViewById(2131296379);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById(...)");
        this.actionButton = (Button) view6;
    }
}
