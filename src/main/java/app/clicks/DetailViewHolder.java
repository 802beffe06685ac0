package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.R;

/**
 * The detail view holder
 *
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {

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

    /**
     * The detail view holder
     *
     * @param view
     */
    public DetailViewHolder(View view) {
        // All five views are looked up once here so binding does no searches. The layout must
        // define ivIcon, tvTitle, tvSubTitle, tvDate and tvAction, or construction throws. The
        // same item_search layout also backs ContentViewHolder.
        super(view);
        View findViewById = view.findViewById(R.id.ivIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvSubTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvDate);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.dateView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvAction);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.actionView = (TextView) findViewById5;

    }

}
