/*
 * Runs an account save off the main thread on `dispatcher`, showing the progress bar and disabling
 * the button until it finishes. It then reads the code that the save left in selectedIndex. Codes
 * 200..204 show a success MessageDialog tied to branchSelector. Any other code shows a
 * TypedTextItem, with specific text for 406 depending on mode.
 */
package app.recordupdate

import android.view.View
import app.background.tasks.MessageDialog
import app.background.tasks.TypedTextItem
import net.fensalix.fensalix.R
import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity
import kotlinx.coroutines.withContext

suspend fun AccountActivity.saveAccount() {
    progressBar.visibility = View.VISIBLE
    // Reset to 0 so that a code from an earlier save is never reported again.
    selectedIndex = 0
    btnRecord.isEnabled = false
    withContext(dispatcher) {
        SaveAccountCoroutine(this@saveAccount, null).invoke(this, null)
    }
    btnRecord.isEnabled = true
    progressBar.visibility = View.GONE
    var s: String? = null
    val i = selectedIndex
    if (i in 200..204) {
        MessageDialog(this, getString(R.string.popup_title),
            getString(R.string.username_updated), branchSelector).show()
    } else {
        when (i) {
            // For 406, the message depends on mode; a null mode leaves s null.
            406 -> when (mode) {
                RequestType.Record -> s = getString(R.string.inv_mb_no)
                RequestType.Update -> s = getString(R.string.invalid_uname)
                null -> {}
            }
        }
        TypedTextItem(this, selectedIndex, s, 1).show()
    }
}
