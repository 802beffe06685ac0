/*
 * Holds eleven text views of one turnover row and keeps no adapter reference. All lookups happen
 * once, in the constructor, and each result is stored in a public final field for later code to
 * fill.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;

public final class TurnoverViewHolder extends BaseViewHolder {

    public final TextView dateView;
    public final TextView amountView;
    public final TextView typeView;
    public final TextView descriptionView;
    public final TextView referenceView;
    public final TextView statusView;
    public final TextView balanceView;
    public final TextView feeView;
    public final TextView debitView;
    public final TextView creditView;
    public final TextView totalView;

    /**
     * Every id must be present in itemView, or Intrinsics.checkNotNullExpressionValue throws
     * NullPointerException. Each view must be a TextView or a subclass, or the cast throws
     * ClassCastException; a Button would pass, since Button extends TextView.
     */
    public TurnoverViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(2131297288);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.dateView = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(2131297301);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.amountView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(2131297354);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.typeView = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(2131297256);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.descriptionView = (TextView) findViewById4;

        View findViewById5 = itemView.findViewById(2131297350);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.referenceView = (TextView) findViewById5;

        View findViewById6 = itemView.findViewById(2131297283);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.statusView = (TextView) findViewById6;

        View findViewById7 = itemView.findViewById(2131297285);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.balanceView = (TextView) findViewById7;

        // The same id is read as titleView in ImageDetailViewHolder and ImageItemViewHolder.
        View findViewById8 = itemView.findViewById(2131297236);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.feeView = (TextView) findViewById8;

        View findViewById9 = itemView.findViewById(2131297130);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.debitView = (TextView) findViewById9;

        View findViewById10 = itemView.findViewById(2131297131);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.creditView = (TextView) findViewById10;

        // The same id is read as a TextView under other field names in DetailViewHolder,
        // MediaViewHolder and SimpleViewHolder.
        View findViewById11 = itemView.findViewById(2131297174);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.totalView = (TextView) findViewById11;
    }
}
