package admission;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityGalleryServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;

import model.ServiceCenterItem;
import app.background.tasks.MultiTypeAdapter;

/**
 * Actions 0 and 1 expect a MultiTypeAdapter owned by the secretary dashboard; any other action
 * expects the service-center ActivityListAdapter.
 */
public final class ActionClickListener implements View.OnClickListener
{
    public final Object target;
    public final int position;
    public final int action;

    public ActionClickListener(final int position, final int action, final Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final ActivityDashboardSecretary activity = (ActivityDashboardSecretary)((MultiTypeAdapter)this.target).owner;
                // AdmissionActionTask receives only the activity, so position and request code are stored
                // on it before the task starts.
                activity.pendingCount = this.position;
                activity.requestCode = 14;
                new AdmissionActionTask(activity).execute(new Void[0]);
                return;
            }
            case 1: {
                final ActivityDashboardSecretary activity = (ActivityDashboardSecretary)((MultiTypeAdapter)this.target).owner;
                activity.pendingCount = this.position;
                activity.requestCode = 2;
                new AdmissionActionTask(activity).execute(new Void[0]);
                return;
            }
            default: {
                // The extra is a pair: the service center id and a fixed 1.
                final int[] galleryInfo = new int[2];
                final ActivityListAdapter adapter = (ActivityListAdapter)this.target;
                final ActivityListServiceCenter activityListServiceCenter = (ActivityListServiceCenter)adapter.activity;
                // The position must still be a valid index into items when the click happens.
                galleryInfo[0] = ((ServiceCenterItem)activityListServiceCenter.items.get(this.position)).id;
                galleryInfo[1] = 1;
                final Intent intent = new Intent(adapter.getContext(), ActivityGalleryServiceCenter.class);
                intent.putExtra("GalleryServiceCenterInfo", galleryInfo);
                activityListServiceCenter.startActivity(intent);
                return;
            }
        }
    }
}
