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
    activity.pageSize = 0
    withContext(activity.repository) {
        expertisesCoroutine(activity)
    }
    activity.progressBar.visibility = View.GONE

    when (activity.requestType) {
        ExpertisesRequestType.List -> {
            if (Global.resultCode == 200 && activity.expertises.isNotEmpty()) {
                val adapter = MainListAdapter(activity.expertises, ActionHandler(1, activity))
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.resultCode, null, 1).show()
        }

        ExpertisesRequestType.AddComment -> {
            if (activity.pageSize == 200) {
                activity.expertises.removeAt(activity.pageNumber)
                val adapter = MainListAdapter(activity.expertises, ActionHandler(1, activity))
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.resultCode, null, 1).show()
        }

        ExpertisesRequestType.EditComment -> {
            if (activity.pageSize == 204) {
                // switch back to list mode and reload
                activity.requestType = ExpertisesRequestType.List
                activity.loadExpertises()
            } else
                TypedTextItem(activity, Global.resultCode, null, 1).show()
        }
    }
}
