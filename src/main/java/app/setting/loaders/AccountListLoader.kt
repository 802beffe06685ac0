/*
 * Runs AccountListCoroutine with activity.accountRepository as its coroutine context and suspends
 * until it ends, then fills rvList from activity.accounts or shows a TypedTextItem.
 */
package app.setting.loaders

import app.background.tasks.TypedTextItem
import android.view.View
import app.adapters.TransactionsAdapter
import kotlinx.coroutines.withContext
import net.fensalix.fensalix.doctor.setting.lists.AccountListActivity
import net.fensalix.fensalix.general.Global

suspend fun loadAccounts(activity: AccountListActivity) {
    activity.progressBar.visibility = View.VISIBLE
    withContext(activity.accountRepository) {
        AccountListCoroutine(activity, null).invoke(this, null)
    }
    activity.progressBar.visibility = View.GONE

    // An empty accounts list takes the else branch even when selectedPlaceId is 200.
    if (Global.selectedPlaceId == 200 && activity.accounts.isNotEmpty()) {
        activity.rvList.adapter = TransactionsAdapter(activity.accounts, 1)
    } else
        TypedTextItem(activity, Global.selectedPlaceId, null, 1).show()
}
