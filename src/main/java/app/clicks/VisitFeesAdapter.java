package app.clicks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import B2.VisitFeeModel;

import app.ui.listeners.DigitsFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import net.fensalix.fensalix.R;

/**
 * this class will display all visit fees that the doctor consult 
 *
 */
public final class VisitFeesAdapter extends RecyclerView.Adapter {
	
	/**
	 * The visit fees array list
	 */
	public final ArrayList items;
	
	/**
	 * The mode passed in by the caller
	 */
	public final int mode;
	
	/**
	 * The activity attached to the visit fees list
	 */
	public final Activity activity;
	
	/**
	 * Flag passed in by the caller
	 */
	public final boolean showHeader;
	
	/**
	 * The array list of fees of the doctors
	 *
	 * @param arrayList
	 * @param mode
	 * @param activity
	 * @param showHeader
	 */
	public VisitFeesAdapter(ArrayList arrayList, int mode, Activity activity, boolean showHeader) {
		// Only the list is null-checked, yet the activity is used on every bind to read the
		// commission label.
		Intrinsics.checkNotNullParameter(arrayList, "arrayList");
		this.items = arrayList;
		this.mode = mode;
		this.activity = activity;
		this.showHeader = showHeader;
	}
	
	/**
	 * return the size of list
	 *
	 * @return this.items.size()
	 */
	@Override
	public final int getItemCount() {
		return this.items.size();
	}
	
	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int n) {
		final HeaderViewHolder headerViewHolder = (HeaderViewHolder)baseViewHolder;
        final Object value = this.items.get(n);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        final VisitFeeModel visitFeeInputModel = (VisitFeeModel)value;
        final Integer fee = visitFeeInputModel.fee;
        final String string = this.activity.getString(R.string.doctor_details_popup_commission);
        // A title "Visit", a fee of 50 and a label "X" give "Visit (50 X)"; a null fee prints as
        // "null".
        final String format = String.format("%s (%s %s)", Arrays.copyOf(new Object[]{visitFeeInputModel.title, fee, string}, 3));
        headerViewHolder.titleView.setText(format);
        final String description = visitFeeInputModel.description;
        // The description must be non-null. An empty one hides countView with GONE (8).
        if (description.length() > 0) {
            headerViewHolder.countView.setText(description);
            headerViewHolder.countView.setVisibility(View.VISIBLE);
        }
        else {
            headerViewHolder.countView.setVisibility(8);
        }
        // A new listener is set per bind, so a recycled row acts on the fee it currently shows.
        headerViewHolder.container.setOnClickListener(new ActionClickListener(this, visitFeeInputModel, 3));
	}
	
	/**
     * On create the view holder
     *
     * @param viewGroup parent view group
     */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
		// Every row uses layout_header with a HeaderViewHolder, whatever the view type argument.
		final View view = DigitsFormatter.inflate(viewGroup, "parent", R.layout.layout_header, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new HeaderViewHolder(view);
	}
	
}
