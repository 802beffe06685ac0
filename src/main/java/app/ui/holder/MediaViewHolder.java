/*
 * Holds eleven child views of one row: five text views, one button and five images. All are found
 * and type-checked once, in the constructor, so the public final fields never change for this
 * holder. Unlike most holders here, it keeps no adapter reference.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;

public final class MediaViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView infoView;
    public final TextView labelView;
    public final Button actionButton;
    public final ImageView photoView;
    public final ImageView thumbView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView statusView;

    /**
     * Each lookup throws NullPointerException through Intrinsics.checkNotNullExpressionValue if
     * the id is missing, and ClassCastException at the cast if the view has another type. The row
     * view must therefore contain all eleven ids with the expected widget types.
     */
    public MediaViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(2131297325);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.titleView = (TextView) view;

        View view2 = itemView.findViewById(2131297300);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.subtitleView = (TextView) view2;

        View view3 = itemView.findViewById(2131297126);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.detailView = (TextView) view3;

        View view4 = itemView.findViewById(2131297183);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        this.infoView = (TextView) view4;

        // This id is also read as a TextView by DetailViewHolder, SimpleViewHolder and
        // TurnoverViewHolder, so its view must be a TextView in every row that uses it.
        View view5 = itemView.findViewById(2131297174);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
        this.labelView = (TextView) view5;

        // The same id is cast to Button here and in AccountViewHolder, and to Button in
        // DualButtonViewHolder.
        View view6 = itemView.findViewById(2131296421);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById(...)");
        this.actionButton = (Button) view6;

        // The five image lookups that follow all need an ImageView or a subclass at their ids, or
        // the cast throws ClassCastException.
        View view7 = itemView.findViewById(2131296426);
        Intrinsics.checkNotNullExpressionValue(view7, "findViewById(...)");
        this.photoView = (ImageView) view7;

        View view8 = itemView.findViewById(2131296389);
        Intrinsics.checkNotNullExpressionValue(view8, "findViewById(...)");
        this.thumbView = (ImageView) view8;

        View view9 = itemView.findViewById(2131296418);
        Intrinsics.checkNotNullExpressionValue(view9, "findViewById(...)");
        this.iconView = (ImageView) view9;

        View view10 = itemView.findViewById(2131296402);
        Intrinsics.checkNotNullExpressionValue(view10, "findViewById(...)");
        this.badgeView = (ImageView) view10;

        View view11 = itemView.findViewById(2131296391);
        Intrinsics.checkNotNullExpressionValue(view11, "findViewById(...)");
        this.statusView = (ImageView) view11;
    }
}
