/*
 * Runs PermitListLoader on activity.dispatcher, then branches on activity.listType. List rebuilds
 * the adapter from items, and Delete removes the row at pageIndex and rebuilds it. A TypedTextItem
 * is shown whenever the branch's test fails.
 */
package app.setting.loaders

import app.background.tasks.TypedTextItem
import android.view.View
import app.clicklisteners.MainListAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.PermitListActivity
import net.fensalix.fensalix.general.Global
import text.ActionHandler

suspend fun loadPermitList2(activity: PermitListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    // pageSize is reset so that only a value written during the loader's run can equal 200 in the
    // Delete branch.
    activity.pageSize = 0
    withContext(activity.dispatcher) {
        PermitListLoader(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    when (activity.listType) {
        PermitRequestType.List -> {
            if (Global.selectedPlaceId == 200 && activity.items.isNotEmpty()) {
                val adapter = MainListAdapter(activity.items, ActionHandler(2, activity), 0.toByte())
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }

        PermitRequestType.Delete -> {
            if (activity.pageSize == 200) {
                // pageIndex must be a valid index into items, or removeAt throws.
                activity.items.removeAt(activity.pageIndex)
                val adapter = MainListAdapter(activity.items, ActionHandler(2, activity), 0.toByte())
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }
    }
}
