/*
 * Holds ten child views of one account row, found once when the holder is built. Later code reads
 * the public final fields instead of searching the row again. All lookups happen in the
 * constructor, so the row view passed in must contain every id used there.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;

public final class AccountViewHolder extends BaseViewHolder {
    public final TextView nameView;
    public final TextView emailView;
    public final TextView phoneView;
    public final TextView addressView;
    public final TextView cityView;
    public final TextView countryView;
    public final TextView balanceView;
    public final TextView dateView;
    public final Button editButton;
    public final Button deleteButton;

    /**
     * Each lookup is passed to Intrinsics.checkNotNullExpressionValue, which throws
     * NullPointerException when the id is absent from itemView. The cast after it throws
     * ClassCastException when the view found is not the expected TextView or Button. A row missing
     * any of these ids therefore fails while the holder is being built, not later when the fields
     * are read.
     */
    public AccountViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(2131297337);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.nameView = (TextView) view;

        View view2 = itemView.findViewById(2131297121);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.emailView = (TextView) view2;

        View view3 = itemView.findViewById(2131297333);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.phoneView = (TextView) view3;

        View view4 = itemView.findViewById(2131297138);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        this.addressView = (TextView) view4;

        View view5 = itemView.findViewById(2131297148);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
        this.cityView = (TextView) view5;

        View view6 = itemView.findViewById(2131297122);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById(...)");
        this.countryView = (TextView) view6;

        View view7 = itemView.findViewById(2131297238);
        Intrinsics.checkNotNullExpressionValue(view7, "findViewById(...)");
        this.balanceView = (TextView) view7;

        View view8 = itemView.findViewById(2131297137);
        Intrinsics.checkNotNullExpressionValue(view8, "findViewById(...)");
        this.dateView = (TextView) view8;

        View view9 = itemView.findViewById(2131296421);
        Intrinsics.checkNotNullExpressionValue(view9, "findViewById(...)");
        // Both buttons are cast to Button, so a view of another widget type at either id fails
        // here, before the holder exists.
        this.editButton = (Button) view9;

        View view10 = itemView.findViewById(2131296367);
        Intrinsics.checkNotNullExpressionValue(view10, "findViewById(...)");
        this.deleteButton = (Button) view10;
    }
}
