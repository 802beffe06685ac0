/*
 * Holds eight child views of one detail row together with the MainListAdapter passed in. All
 * lookups happen once, in the constructor, so the fields are final and never change for this
 * holder. The views are five TextViews, a LinearLayoutCompat container, an ImageView and a Button.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;
import app.clicklisteners.MainListAdapter;
import recycler.BaseViewHolder;

public final class DetailViewHolder extends BaseViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView extraView;
    public final TextView labelView;
    public final LinearLayoutCompat container;
    public final ImageView iconView;
    public final Button actionButton;
    /**
     * Stored exactly as given; nothing here checks it, so a null adapter is accepted.
     */
    public final MainListAdapter owner;

    /**
     * Each findViewById result goes through Intrinsics.checkNotNullExpressionValue, which throws
     * NullPointerException if the id is missing from itemView. The cast then throws
     * ClassCastException if the view has a different type. The adapter is assigned first, but if
     * any lookup fails the holder is never returned.
     */
    public DetailViewHolder(MainListAdapter ownerRef, View itemView) {
        super(itemView);
        this.owner = ownerRef;
        View findViewById = itemView.findViewById(2131297281);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(2131297160);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(2131297154);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.valueView = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(2131297345);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.extraView = (TextView) findViewById4;

        View findViewById5 = itemView.findViewById(2131297174);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.labelView = (TextView) findViewById5;

        View findViewById6 = itemView.findViewById(2131296691);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        // The cast needs a LinearLayoutCompat, or a subclass of it, at this id; a plain
        // LinearLayout is not one and would throw ClassCastException.
        this.container = (LinearLayoutCompat) findViewById6;

        View findViewById7 = itemView.findViewById(2131296647);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.iconView = (ImageView) findViewById7;

        View findViewById8 = itemView.findViewById(2131296379);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.actionButton = (Button) findViewById8;
    }
}
