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

public final class SimpleViewHolder extends BaseViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final Button actionButton;
    public final MainListAdapter owner;

    /**
     * A missing id makes Intrinsics.checkNotNullExpressionValue throw NullPointerException, and a
     * view of another type makes the cast throw ClassCastException, so the holder is never built
     * with a null field.
     */
    public SimpleViewHolder(MainListAdapter ownerRef, View itemView) {
        super(itemView);
        this.owner = ownerRef;
        View findViewById = itemView.findViewById(2131297364);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(2131297234);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(2131297174);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.detailView = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(2131296379);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.actionButton = (Button) findViewById4;
    }
}
