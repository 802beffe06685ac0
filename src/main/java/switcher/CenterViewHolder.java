/*
 * Caches one service-centre row's views: the constructor looks each up by id once, so the adapter
 * can fill texts and set listeners on every bind without searching the row again.
 */
package switcher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.fensalix.fensalix.R;

/**
 * Row of the doctor's service centre list (item_hc_switcher): the centre's texts, its link
 * buttons, and the fixed / centre / edit action buttons.
 */
public final class CenterViewHolder extends RecyclerView.ViewHolder {
    /**
     * The five text fields are TextView so text can be set directly; the link and action fields
     * below are plain View.
     */
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView addressView;
    public final TextView websiteView;
    public final TextView emailView;
    public final View handleView;
    public final View firstLinkView;
    public final View secondLinkView;
    public final View fixedActionView;
    public final View centerActionView;
    public final View adapterActionView;

    /**
     * itemView must hold these ids; findViewById gives null for any it lacks, and that null stays
     * in the field.
     */
    public CenterViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tvCenterName);
        phoneView = itemView.findViewById(R.id.tvCenterPhone);
        addressView = itemView.findViewById(R.id.tvCenterAddress);
        websiteView = itemView.findViewById(R.id.tvCenterWebsite);
        emailView = itemView.findViewById(R.id.tvCenterEmail);
        handleView = itemView.findViewById(R.id.ivCenterHandle);
        firstLinkView = itemView.findViewById(R.id.ivCenterFirstLink);
        secondLinkView = itemView.findViewById(R.id.ivCenterSecondLink);
        fixedActionView = itemView.findViewById(R.id.btnCenterFixed);
        centerActionView = itemView.findViewById(R.id.btnCenterAction);
        // Bound to the edit button id.
        adapterActionView = itemView.findViewById(R.id.btnCenterEdit);
    }
}
