/*
 * Finds the five text views of one list row by id once, when the holder is built, and keeps them
 * in public final fields for binding; it uses the same ids as AccountViewHolder except img and
 * txtRate.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import net.fensalix.fensalix.R;
import recycler.BaseViewHolder;

public final class ReservationViewHolder extends BaseViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView detailText;

    /**
     * A missing id fails the null check and a non-TextView fails the cast, both at construction;
     * btnDetail must resolve to a TextView or a subclass.
     */
    public ReservationViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.txtSubTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.txtDate);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.dateText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.txtStatus);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.statusText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.btnDetail);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.detailText = (TextView) findViewById5;
    }
}
