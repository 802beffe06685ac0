package app.clicks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import B2.AdmissionModel;

import app.ui.listeners.DigitsFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import net.fensalix.fensalix.R;

/**
 * Adapter that shows a clickable list of admission times.
 */
public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * The list of items
     */
    public final ArrayList items;

    /**
     * The string title
     */
    public final String title;

    /**
     * The list of visit fees
     */
    public final ArrayList visitFees;

    /**
     * The current activity
     */
    public final Activity activity;
    
    /**
     * The item adapter
     *
     * @param arrayList
     * @param title
     * @param arVisitFees
     * @param activity
     */
    public ItemAdapter(ArrayList arrayList, String title, ArrayList arVisitFees, Activity activity) {
        // The title is not checked and may be null; the list, the fees and the activity must not
        // be.
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Intrinsics.checkNotNullParameter(arVisitFees, "arVisitFees");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.items = arrayList;
        this.title = title;
        this.visitFees = arVisitFees;
        this.activity = activity;
    }

    /**
     * the number of items
     *
     * @return this.items.size()
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * On binding view holder
     *
     * @param n position of the item
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int n) {
        TextViewHolder textViewHolder = (TextViewHolder) baseViewHolder;
        // Every item must be an AdmissionModel, or the cast below throws.
        Object obj = this.items.get(n);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        AdmissionModel admissionOutputModel = (AdmissionModel) obj;
        textViewHolder.textView.setText(admissionOutputModel.time);
        // A new listener is set on every bind because holders are recycled; it has to carry this
        // row's model, not the model bound earlier.
        textViewHolder.textView.setOnClickListener(new ActionClickListener(this, admissionOutputModel, 0));
    }

    /**
     * On create view holder
     *
     * @param viewGroup parent view group
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The false flag leaves the view unattached, because RecyclerView adds item views to the
        // parent itself.
        View view = DigitsFormatter.inflate(viewGroup, "parent", R.layout.item_text_view, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new TextViewHolder(view);
    }

}
