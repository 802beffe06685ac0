/*
 * Runs ServiceCenterListLoader on activity.dispatcher, then binds items through a
 * DoctorListAdapter or shows a TypedTextItem.
 */
package app.setting.loaders

import app.background.tasks.TypedTextItem
import android.view.View
import app.clicks.DoctorListAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.ServiceCenterListActivity
import net.fensalix.fensalix.general.Global

suspend fun loadServiceCenters2(activity: ServiceCenterListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    withContext(activity.dispatcher) {
        ServiceCenterListLoader(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    // There is no request mode here. Success needs the global place id at 200 and a non-empty
    // items, and on failure rvList keeps its former adapter.
    if (Global.selectedPlaceId == 200 && activity.items.isNotEmpty()) {
        activity.rvList.adapter = DoctorListAdapter(activity.items, activity, 2)
    } else
        TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
}
