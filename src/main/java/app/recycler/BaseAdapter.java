package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose change notifications other code can send through observable, e.g.
 * adapter.observable.notifyItemChanged(position) after one row's data changed.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter {
    public final Observable observable = new Observable();

    /**
     * Sends change notifications to the lists showing this adapter.
     */
    public final class Observable {
        public void notifyItemChanged(int position) {
            BaseAdapter.this.notifyItemChanged(position);
        }

        public void notifyChanged(int position) {
            BaseAdapter.this.notifyItemChanged(position);
        }
    }
}
