/*
 * Holds the title and subtitle text and two buttons of one row, plus the MainListAdapter passed
 * in. All four views are found and checked once, in the constructor.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.clicklisteners.MainListAdapter;
import recycler.BaseViewHolder;

public final class DualButtonViewHolder extends BaseViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final MainListAdapter owner;

    /**
     * A missing id makes Intrinsics.checkNotNullExpressionValue throw NullPointerException, and a
     * view of the wrong type makes the cast throw ClassCastException, so construction fails rather
     * than leaving a null field.
     */
    public DualButtonViewHolder(MainListAdapter ownerRef, View itemView) {
        super(itemView);
        this.owner = ownerRef;
        View findViewById = itemView.findViewById(2131297246);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(2131297269);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(2131296421);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.primaryButton = (Button) findViewById3;

        View findViewById4 = itemView.findViewById(2131296379);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.secondaryButton = (Button) findViewById4;
    }
}
