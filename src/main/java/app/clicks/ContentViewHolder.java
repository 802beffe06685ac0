package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.R;

/**
 * Holder for doctor rows. It shares item_search with DetailViewHolder but also keeps the llContent
 * container, so the adapter can hide it when the address is empty.
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
	
	/** The image view */
	public final ImageView imageView;
	
	/** The title view for the clinics */
	public final TextView titleView;
	
	/** The subtitle view for the clinics */
	public final TextView subtitleView;
	
	/** The date view for the clinics */
	public final TextView dateView;
	
	/** The action view that help us to do action on the clinics */
	public final TextView actionView;
	
	/** The container view */
	public final LinearLayoutCompat container;
	
	/**
     * The content view holder
     *
     * @param view
     */
	public ContentViewHolder(View view) {
		// Six ids must exist in the layout (llContent, ivIcon, tvTitle, tvSubTitle, tvDate,
		// tvAction), or construction throws. They are looked up once so binding does no searches.
		super(view);
		View findViewById = view.findViewById(R.id.llContent);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        container = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.ivIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        imageView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        titleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvSubTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        subtitleView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvDate);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        dateView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvAction);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        actionView = (TextView) findViewById6;
	}
	
}
