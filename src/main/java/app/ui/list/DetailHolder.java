/*
 * Holds the eight child views of one row so DetailListAdapter can fill them on each bind without
 * looking them up again. The constructor finds each view by ID, fails at once if one is missing,
 * and casts it to the type its field declares.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DetailHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat container;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView ratingText;

    public DetailHolder(View view) {
        super(view);
        // Each lookup is checked before the cast: a missing ID makes Intrinsics throw immediately,
        // while a view of another type gives a ClassCastException.
        View viewFindViewById = view.findViewById(2131296776);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.container = (LinearLayoutCompat) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131297323);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.ratingText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131297159);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.nameText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131297377);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.detailText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131297129);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.categoryText = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(2131297240);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        this.priceText = (TextView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(2131297155);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        this.noteText = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(2131297305);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
        this.extraText = (TextView) viewFindViewById8;
    }

    /**
     * These four finals are declared below the constructor but are still assigned exactly once
     * inside it, as Java requires of every final field, so moving the declarations changes
     * nothing.
     */
    public final TextView detailText;
    public final TextView categoryText;
    public final TextView noteText;
    public final TextView extraText;
}
