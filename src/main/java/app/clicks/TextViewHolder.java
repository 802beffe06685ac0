package app.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {

	/**
	 * The text view of the item
	 */
    public final TextView textView;

    /**
	 * The text view holder
	 * @param view item view
	 */
    public TextViewHolder(View view) {
        super(view);
        // The item layout must contain tvTime, or the check below throws when the holder is
        // created.
        View findViewById = view.findViewById(R.id.tvTime);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        textView = (TextView) findViewById;
    }

}
