// Stand-in for the obfuscated androidx.recyclerview.widget.RecyclerView.ViewHolder (R8 name g0.Z_2).
package g0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Obfuscated name of the list row holder; an alias subclass of {@link RecyclerView.ViewHolder}. */
public abstract class Z_2 extends RecyclerView.ViewHolder {

    public Z_2(View itemView) {
        super(itemView);
    }
}
