package app.setting.loaders

import app.background.tasks.TypedTextItem
import android.view.View
import app.clicklisteners.MainListAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity
import net.fensalix.fensalix.general.Global
import text.ActionHandler

suspend fun loadSections2(activity: SectionListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    activity.pageSize = 0
    withContext(activity.dispatcher) {
        sectionListLoader(activity)
    }
    activity.progressBar.visibility = View.GONE

    when (activity.requestType) {
        SectionRequestType.EditComment -> {
            if (Global.resultCode == 200 && activity.items.isNotEmpty()) {
                val adapter = MainListAdapter(activity.items, ActionHandler(4, activity), 0)
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.resultCode, null, 1).show()
        }

        SectionRequestType.AddComment -> {
            if (activity.pageSize == 200) {
                activity.items.removeAt(activity.pageIndex)
                val adapter = MainListAdapter(activity.items, ActionHandler(4, activity), 0)
                activity.rvList.adapter = adapter
            } else
                TypedTextItem(activity, Global.resultCode, null, 1).show()
        }
    }
}
