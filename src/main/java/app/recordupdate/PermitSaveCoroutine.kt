/*
 * Same save sequence for PermitActivity, using pendingAction as the result code. Every outcome
 * goes to TypedTextItem with null text, since there is no success branch.
 */
package app.recordupdate

import android.view.View
import app.background.tasks.TypedTextItem
import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity
import kotlinx.coroutines.withContext

suspend fun PermitActivity.savePermit() {
    progressBar.visibility = View.VISIBLE
    // Reset so that a code from an earlier save is not shown.
    pendingAction = 0
    btnRecord.isEnabled = false
    withContext(dispatcher) {
        SavePermitCoroutine(this@savePermit, null).invoke(this, null)
    }
    btnRecord.isEnabled = true
    progressBar.visibility = View.GONE
    var s: String? = null
    val i = pendingAction

    TypedTextItem(this, i, s, 1).show()
}
