/*
 * Runs ServiceProviderListLoader on activity.dispatcher and branches on activity.adapter, which is
 * compared against ServiceProviderRequestType values. List always rebinds items and adds a
 * TypedTextItem unless the place id is 200 and items holds rows. Delete removes the row at
 * pageIndex when pageSize is 200.
 */
package app.setting.loaders

import app.background.tasks.TypedTextItem
import android.view.View
import app.clicklisteners.MainListAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity
import net.fensalix.fensalix.general.Global
import text.ActionHandler

suspend fun loadServiceProviders2(activity: ServiceProviderListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    // pageSize starts at 0, so the Delete check passes only on a value the loader writes.
    activity.pageSize = 0
    withContext(activity.dispatcher) {
        ServiceProviderListLoader(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    when (activity.adapter) {
        ServiceProviderRequestType.List -> {
            // For example, a place id of 200 with no items still takes the else branch, which
            // binds an empty list and shows a TypedTextItem.
            if (Global.selectedPlaceId == 200 && activity.items.isNotEmpty()) {
                val adapter = MainListAdapter(activity.items, ActionHandler(5, activity), 0.toShort())
                activity.rvList.adapter = adapter
            } else {
                // An empty or failed answer also replaces the rows shown, as items was replaced.
                activity.rvList.adapter = MainListAdapter(activity.items, ActionHandler(5, activity), 0.toShort())
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
            }
        }

        ServiceProviderRequestType.Delete -> {
            if (activity.pageSize == 200) {
                // pageIndex must index into items, or removeAt throws.
                activity.items.removeAt(activity.pageIndex)
                val adapter = MainListAdapter(activity.items, ActionHandler(5, activity), 0.toShort())
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }
    }
}
