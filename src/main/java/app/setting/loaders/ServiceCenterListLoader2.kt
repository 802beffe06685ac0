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
        serviceCenterListLoader(activity)
    }
    activity.progressBar.visibility = View.GONE

    if (Global.resultCode == 200 && activity.items.isNotEmpty()) {
        activity.rvList.adapter = DoctorListAdapter(activity.items, activity, 2)
    } else
        TypedTextItem(activity, Global.resultCode, null, 1).show()
}
