/*
 * Runs ExpertisesCoroutine on activity.repository, then acts on activity.listMode: List binds the
 * expertises, Delete drops one row, and Record returns to list mode and reloads. Delete and Record
 * test the pageSize left after the coroutine runs, not the Global value.
 */
package app.setting.loaders

import app.background.tasks.TypedTextItem
import android.view.View
import app.clicklisteners.MainListAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.ExpertisesListActivity
import net.fensalix.fensalix.general.Global
import text.ActionHandler

suspend fun loadExpertises(activity: ExpertisesListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    // Clearing pageSize first means the 200 and 204 checks below pass only on a value written
    // while the coroutine ran.
    activity.pageSize = 0
    withContext(activity.repository) {
        ExpertisesCoroutine(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    when (activity.listMode) {
        ExpertisesRequestType.List -> {
            if (Global.selectedPlaceId == 200 && activity.expertises.isNotEmpty()) {
                val adapter = MainListAdapter(activity.expertises, ActionHandler(1, activity))
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }

        ExpertisesRequestType.Delete -> {
            if (activity.pageSize == 200) {
                // pageNumber serves as the row index here. It must lie within expertises, or
                // removeAt throws IndexOutOfBoundsException.
                activity.expertises.removeAt(activity.pageNumber)
                val adapter = MainListAdapter(activity.expertises, ActionHandler(1, activity))
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }

        ExpertisesRequestType.Record -> {
            if (activity.pageSize == 204) {
                // switch back to list mode and reload
                activity.listMode = ExpertisesRequestType.List
                activity.loadExpertises()
            } else
                TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
        }
    }
}
