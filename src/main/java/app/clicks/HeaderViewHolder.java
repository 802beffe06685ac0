/*
 * Looks up the header container, title and count views once per inflated item view, so binding
 * code can reach them through final fields without repeated lookups.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.R;

final public class HeaderViewHolder extends RecyclerView.ViewHolder {
	
	/** The title view  */
	public final TextView titleView;
	
	/** The count view */
	public final TextView countView;
	
	/** The container view */
    public final LinearLayoutCompat container;
    
    /**
     * The header view holder
     *
     * @param view
     */
	public HeaderViewHolder(View view) {
		super(view);
		// If the layout lacks this id, the check throws at construction time rather than at the
		// first bind.
		View findViewById = view.findViewById(R.id.llHeaderContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The cast throws ClassCastException if llHeaderContainer is not a LinearLayoutCompat.
        container = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.tvHeaderTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvHeaderCount);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        countView = (TextView) findViewById3;
	}
}
