/*
 * Holds the views of one row for FunctionsListAdapterJ. It looks up three text views and an image
 * view once, when the holder is built, so later binding reuses them instead of searching the row
 * again.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ResultViewHolder extends BaseViewHolder {
    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final ImageView imageView;

    public final FunctionsListAdapterJ adapter;

    /**
     * Each lookup returns null if the id is missing from the row layout. Each cast throws
     * ClassCastException if the view found there has another type.
     */
    public ResultViewHolder(FunctionsListAdapterJ functionsListAdapterJ, View view) {
        super(view);
        this.adapter = functionsListAdapterJ;
        View findViewById = view.findViewById(2131297242);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131297216);
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131297351);
        this.detailView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131296379);
        this.imageView = (ImageView) findViewById4;
    }
}
