/*
 * Recycler view holder that finds its single TextView by id once, throwing if the item layout has
 * no such view.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleViewHolder extends BaseViewHolder {
    public final TextView title;

    public SubtitleViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(2131297258);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.title = (TextView) view;
    }
}
