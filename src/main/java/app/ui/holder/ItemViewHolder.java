/*
 * Holds three text views and a button of one row, plus the MainListAdapter passed in. The views
 * are found once, in the constructor.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.clicklisteners.MainListAdapter;
import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final Button actionButton;
    public final MainListAdapter owner;

    /**
     * Every lookup is checked: a missing id throws NullPointerException from
     * Intrinsics.checkNotNullExpressionValue, and a wrong view type throws ClassCastException at
     * the cast.
     */
    public ItemViewHolder(MainListAdapter ownerRef, View itemView) {
        super(itemView);
        this.owner = ownerRef;
        View findViewById = itemView.findViewById(2131297259);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;

        // This id is looked up as subtitleView here but as valueView in ImageDetailViewHolder.
        View findViewById2 = itemView.findViewById(2131297216);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(2131297351);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.detailView = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(2131296379);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.actionButton = (Button) findViewById4;
    }
}
