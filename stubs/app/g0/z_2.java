// Stand-in for the obfuscated androidx.recyclerview.widget.RecyclerView.Adapter (R8 name g0.z_2): subclasses
// override the obfuscated names a()/d()/e(), which the real adapter methods hand on to.
package g0;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Adapter under its obfuscated method names: a() = getItemCount, d() = onBindViewHolder, e() = onCreateViewHolder. */
public abstract class z_2 extends RecyclerView.Adapter<Z_2> {

    /** Number of rows (getItemCount). */
    public abstract int a();

    /** Binds row {@code position} into {@code holder} (onBindViewHolder). */
    public abstract void d(Z_2 holder, int position);

    /** Creates the holder of a new row (onCreateViewHolder). */
    public abstract Z_2 e(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(@NonNull Z_2 holder, int position) {
        d(holder, position);
    }

    @NonNull
    @Override
    public Z_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }
}
