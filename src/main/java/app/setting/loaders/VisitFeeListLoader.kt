/*
 * Runs VisitFeeListCoroutine on activity.dispatcher and branches on activity.requestType. Delete
 * relies on activity.status and loadCount rather than pageSize and pageIndex. List relies on the
 * global place id and always rebinds items, also showing a TypedTextItem when the check fails.
 */
package app.setting.loaders

import app.background.tasks.TypedTextItem
import app.clicklisteners.MainListAdapter
import android.view.View
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.VisitFeeListActivity
import net.fensalix.fensalix.general.Global
import text.ActionHandler

suspend fun loadVisitFees(activity: VisitFeeListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    // status is cleared before the run, so only a status the coroutine writes can equal 200 in the
    // Delete branch.
    activity.status = 0
    withContext(activity.dispatcher) {
        VisitFeeListCoroutine(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    when (activity.requestType) {
        VisitFeeRequestType.Delete -> {
            if (activity.status == 200) {
                // loadCount is the index of the row removed. It must be below items.size, or
                // removeAt throws before the adapter is rebuilt.
                activity.items.removeAt(activity.loadCount)
                val adapter = MainListAdapter(activity.items, ActionHandler(6, activity), 0.toByte(), false)
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }

        VisitFeeRequestType.List -> {
            if (Global.selectedPlaceId == 200 && activity.items.isNotEmpty()) {
                val adapter = MainListAdapter(activity.items, ActionHandler(6, activity), 0.toByte(), false)
                activity.rvList.adapter = adapter
            } else {
                // An empty or failed answer also replaces the rows shown, as items was replaced.
                activity.rvList.adapter = MainListAdapter(activity.items, ActionHandler(6, activity), 0.toByte(), false)
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
            }
        }
    }
}
