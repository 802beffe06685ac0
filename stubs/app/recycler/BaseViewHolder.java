// Stand-in for a renamed androidx.recyclerview.widget.RecyclerView.ViewHolder (imported as recycler/app.adapter/
// app.recycler/holders BaseViewHolder): the holders extend it with super(itemView).
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list row holders; an alias subclass of {@link RecyclerView.ViewHolder}. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
