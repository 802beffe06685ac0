/*
 * Expands or collapses one row of a RecyclerView list, with kind picking the screen: 0 for
 * ActivityLisMyFavorites, 1 for ActivityListSp, any other value for ActivityScListSp. Each branch
 * casts owner to MultiTypeAdapter and its owner to that activity, stores the clicked position
 * there, and reads the row's current visibility to choose the direction. A collapse shrinks the
 * icon to 60dp and hides the detail views. An expand checks a per-activity flag shared by all rows
 * (firstLoad, or visible for the default kind). While the flag is false, the click handles the row
 * locally and sets the flag to true. Once it is true, the row's ids go to Global.selectedItem and
 * an ApiTask starts instead.
 */
package app.ui2;

import android.view.View;

import app.background.tasks.MultiTypeAdapter;
import admission.ApiTask;
import androidx.recyclerview.widget.RecyclerView;
import model.AdmissionInfo;
import app.site.ServiceProviderItem;
import app.settings.ErrorDialog;
import app.util.AppUtils;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityScListSp;

public final class ExpandToggleClickListener implements View.OnClickListener {
    /**
     * owner must be a MultiTypeAdapter whose owner is the activity named by kind, or the casts
     * below throw ClassCastException.
     */
    public final RecyclerView.Adapter owner;
    public final int position;
    /**
     * holder and data must match the kind: AdmissionViewHolder with AdmissionInfo for 0,
     * SpViewHolder with AdmissionInfo for 1, and ItemViewHolder with ServiceProviderItem
     * otherwise.
     */
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public ExpandToggleClickListener(RecyclerView.Adapter owner, int position, RecyclerView.ViewHolder holder, Object data, int i) {
        this.kind = i;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.data = data;
    }

    // Selects which list screen this listener serves.
    public final int kind;

    // Toggles a row between its collapsed (60dp icon) and expanded (100dp icon) layout.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                final ActivityLisMyFavorites activity = (ActivityLisMyFavorites) adapter.owner;
                // The position is stored before the branch, so it is updated even when the click
                // ends by starting an ApiTask.
                activity.pendingCount = position;
                final AdmissionViewHolder holder = (AdmissionViewHolder) this.holder;
                int vis = holder.layoutDetail.getVisibility();
                View txtStatus = holder.txtStatus;

                View layoutDetail = holder.layoutDetail;

                View imgIcon = holder.imgIcon;

                final AppUtils spacing = activity.imgHelper;
                // 8 is View.GONE: hidden details mean the row is collapsed, so this click tries to
                // expand it.
                if (vis == 8) {
                    // With firstLoad already true, the click copies the row's provider and section
                    // ids to Global.selectedItem, sets pageLimit to 3 and starts ApiTask 19,
                    // leaving the row collapsed.
                    if (activity.firstLoad) {
                        Global.selectedItem.title = ((AdmissionInfo) data).serviceProviderId;
                        Global.selectedItem.code = ((AdmissionInfo) data).sectionId;
                        activity.pageLimit = 3;
                        new ApiTask(activity, 19).execute(new Void[0]);
                        return;
                    } else {
                        if (Global.selectedPlaceId != 200) {
                            // txtMore is hidden unless Global.selectedPlaceId is 200.
                            holder.txtMore.setVisibility(View.GONE);
                        }
                        // Width and height get the same pixel size. requestLayout is needed
                        // because editing LayoutParams in place does not trigger a new layout
                        // pass.
                        int size = spacing.dpToPx(100);
                        imgIcon.getLayoutParams().height = size;
                        imgIcon.getLayoutParams().width = size;
                        imgIcon.requestLayout();

                        layoutDetail.setVisibility(View.VISIBLE);
                        txtStatus.setVisibility(View.VISIBLE);
                        activity.firstLoad = true;
                    }
                } else {
                    // A collapse checks no flag and leaves firstLoad as it is.
                    int smallSize = spacing.dpToPx(60);
                    imgIcon.getLayoutParams().height = smallSize;
                    imgIcon.getLayoutParams().width = smallSize;
                    imgIcon.requestLayout();

                    layoutDetail.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.GONE);
                }
            }
            return;
            case 1: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                final ActivityListSp activity = (ActivityListSp) adapter.owner;
                activity.pendingCount = position;
                int type = activity.primaryType;
                final AdmissionInfo item = (AdmissionInfo) data;
                final SpViewHolder holder = (SpViewHolder) this.holder;
                AppUtils spacing = activity.itemImgHelper;
                // primaryType 39 always shows the expanded layout, with no visibility or firstLoad
                // check, so repeated clicks keep the row open.
                if (type == 39) {
                    int size = spacing.dpToPx(100);
                    holder.imgIcon.getLayoutParams().height = size;
                    holder.imgIcon.getLayoutParams().width = size;

                    holder.imgIcon.requestLayout();


                    holder.layoutDetail.setVisibility(View.VISIBLE);
                    holder.txtStatus.setVisibility(View.VISIBLE);

                } else {
                    int vis = holder.layoutDetail.getVisibility();
                    View txtStatus = holder.txtStatus;

                    View layoutDetail = holder.layoutDetail;

                    View imgIcon = holder.imgIcon;

                    if (vis == 8) {
                        if (activity.firstLoad) {
                            Global.selectedItem.title = item.serviceProviderId;
                            Global.selectedItem.code = item.sectionId;
                            // This path overwrites primaryType with 3 before starting ApiTask 22,
                            // and the row stays collapsed.
                            activity.primaryType = 3;
                            new ApiTask(activity, 22).execute(new Void[0]);
                            return;
                        } else {
                            if (Global.selectedPlaceId != 200) {
                                holder.txtMore.setVisibility(View.GONE);
                                // item.message must be non-null here. The dialog appears only for
                                // text that is non-empty and not the literal "null".
                                if (!item.message.isEmpty() && !item.message.equals("null")) {
                                    activity.groupDataHolder = new ErrorDialog((ActivityListSp) adapter.owner, activity.loader, null, item.message, -102, 5, 19);
                                    activity.groupDataHolder.show();
                                }
                            }
                            int size = spacing.dpToPx(100);
                            imgIcon.getLayoutParams().height = size;
                            imgIcon.getLayoutParams().width = size;
                            imgIcon.requestLayout();

                            layoutDetail.setVisibility(View.VISIBLE);
                            txtStatus.setVisibility(View.VISIBLE);
                            activity.firstLoad = true;
                        }
                    } else {
                        int smallSize = spacing.dpToPx(60);
                        imgIcon.getLayoutParams().height = smallSize;
                        imgIcon.getLayoutParams().width = smallSize;

                        imgIcon.requestLayout();

                        layoutDetail.setVisibility(View.GONE);
                        txtStatus.setVisibility(View.GONE);
                    }
                }
            }
            return;
            default: {
                ActivityScListSp activity = (ActivityScListSp) ((MultiTypeAdapter) owner).owner;
                // This kind stores the position in sectionType instead of pendingCount.
                activity.sectionType = position;
                ItemViewHolder holder = (ItemViewHolder) this.holder;
                // Here the collapsed state is read from priceText's visibility.
                int vis = holder.priceText.getVisibility();

                View priceText = holder.priceText;
                ServiceProviderItem item = (ServiceProviderItem) data;

                View icon = holder.icon;
                AppUtils spacing = activity.dpConverter;
                if (vis == 8) {
                    // With visible true, the row's id and section id go to Global.selectedItem and
                    // ApiTask 26 starts. Nothing in the row changes.
                    if (activity.visible) {
                        Global.selectedItem.title = item.id;
                        Global.selectedItem.code = item.sectionId;
                        new ApiTask(activity, 26).execute(new Void[0]);
                        return;
                    } else {
                        // Unless selectedPlaceId is 200, the click returns still collapsed; visible
                        // is set again so the next click loads its row.
                        if (Global.selectedPlaceId != 200) {
                            priceText.setVisibility(View.GONE);
                            activity.visible = true;
                            return;
                        }

                        priceText.setVisibility(View.VISIBLE);
                        int size = spacing.dpToPx(100);
                        icon.getLayoutParams().height = size;
                        icon.getLayoutParams().width = size;
                        icon.requestLayout();
                        activity.visible = true;
                    }
                } else {
                    // A collapse shrinks the icon to 60dp and hides priceText.
                    int smallSize = spacing.dpToPx(60);
                    icon.getLayoutParams().height = smallSize;
                    icon.getLayoutParams().width = smallSize;
                    icon.requestLayout();

                    priceText.setVisibility(View.GONE);
                }
            }
        }
    }
}
