/*
 * Runs SecretaryListLoader on activity.dispatcher and branches on activity.adapter, which is
 * compared against PermitRequestType2 values. The List branch binds items whether or not its test
 * passes and adds a TypedTextItem when it fails. Delete removes one row only when pageSize reads
 * 200.
 */
package app.setting.loaders

import app.background.tasks.TypedTextItem
import android.view.View
import app.clicklisteners.MainListAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity
import net.fensalix.fensalix.general.Global
import text.ActionHandler

suspend fun loadSecretaries2(activity: SecretaryListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    // pageSize is cleared before the run, so the Delete test passes only on a value the loader
    // writes.
    activity.pageSize = 0
    withContext(activity.dispatcher) {
        SecretaryListLoader(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    when (activity.adapter) {
        PermitRequestType2.List -> {
            if (Global.selectedPlaceId == 200 && activity.items.isNotEmpty()) {
                val adapter = MainListAdapter(activity.items, ActionHandler(3, activity), '\u0000')
                activity.rvList.adapter = adapter
            } else {
                // An empty or failed answer also replaces the rows shown, as items was replaced.
                activity.rvList.adapter = MainListAdapter(activity.items, ActionHandler(3, activity), '\u0000')
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
            }
        }

        PermitRequestType2.Delete -> {
            if (activity.pageSize == 200) {
                // pageIndex must be in range for items. Otherwise removeAt throws before the
                // adapter is rebuilt.
                activity.items.removeAt(activity.pageIndex)
                val adapter = MainListAdapter(activity.items, ActionHandler(3, activity), '\u0000')
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }
    }
}
