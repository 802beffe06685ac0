/*
 * Finds the seven child views of one list row by id once, when the holder is built, and keeps them
 * in public final fields so binding code can fill the photo and texts without searching the row
 * again.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.fensalix.fensalix.R;
import recycler.BaseViewHolder;

public final class AccountViewHolder extends BaseViewHolder {
    public final ImageView photoView;
    public final TextView nameText;
    public final TextView cityText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView priceText;
    public final TextView detailText;

    /**
     * Every lookup is null-checked before its cast, so a row layout missing any of these ids
     * throws here at construction, and a view of another type fails the cast.
     */
    public AccountViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.img);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.photoView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.txtSubTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.cityText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.txtDate);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.dateText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.txtStatus);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.statusText = (TextView) findViewById5;
        // Field names differ from the ids: priceText is the txtRate view, cityText is txtSubTitle,
        // and detailText is btnDetail, which must resolve to a TextView or a subclass such as
        // Button.
        View findViewById6 = view.findViewById(R.id.txtRate);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.priceText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.btnDetail);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.detailText = (TextView) findViewById7;
    }
}
