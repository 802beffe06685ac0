/*
 * Runs the section save on `repository` with the progress bar shown and the button disabled. It
 * then branches on recordState: 200..204 shows a success dialog tied to cancelListener. Anything
 * else shows a TypedTextItem, with specific text only for 403 and 404.
 */
package app.recordupdate

import android.view.View
import app.background.tasks.MessageDialog
import app.background.tasks.TypedTextItem
import net.fensalix.fensalix.R
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity
import kotlinx.coroutines.withContext

suspend fun SectionActivity.saveSection() {
    progressBar.visibility = View.VISIBLE
    // Reset so that a code from an earlier save is not shown.
    recordState = 0
    btnRecord.isEnabled = false
    withContext(repository) {
        SaveSectionAction(this@saveSection, null).invoke(this, null)
    }
    btnRecord.isEnabled = true
    progressBar.visibility = View.GONE
    var s: String? = null
    val i = recordState
    if (i in 200..204) {
        MessageDialog(this, getString(R.string.popup_title),
            getString(R.string.username_updated), cancelListener).show()
    } else {
        // Codes other than 403 and 404 pass a null message to TypedTextItem.
        when (i) {
            403 -> s = getString(R.string.inv_mb_no_save)
            404 -> s = getString(R.string.inv_mb_no_found)
        }
        TypedTextItem(this, recordState, s, 1).show()
    }
}
