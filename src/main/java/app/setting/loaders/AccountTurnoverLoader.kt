/*
 * Loads turnovers through AccountTurnoverCoroutine on activity.repository and hides the progress
 * bar once it returns.
 */
package app.setting.loaders

import android.view.View
import app.adapters.TransactionsAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.AccountTurnoverActivity
import net.fensalix.fensalix.general.Global

suspend fun loadAccountTurnover(activity: AccountTurnoverActivity) {
    activity.progressBar.visibility = View.VISIBLE
    withContext(activity.repository) {
        AccountTurnoverCoroutine(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    // Unless both tests hold, nothing else runs: layoutFilter keeps its visibility and
    // rvAccountTurnover keeps its former adapter.
    if (Global.selectedPlaceId == 200 && activity.turnovers.isNotEmpty()) {
        activity.layoutFilter.visibility = View.GONE
        activity.rvAccountTurnover.adapter = TransactionsAdapter(activity.turnovers, activity)
    }
}
