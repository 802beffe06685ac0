package app.recordupdate

import android.view.View
import app.background.tasks.TypedTextItem
import net.fensalix.fensalix.doctor.setting.record_update.VisitFeeActivity
import net.fensalix.fensalix.general.Global
import kotlinx.coroutines.withContext

suspend fun VisitFeeActivity.saveVisitFee() {
    progressBar.visibility = View.VISIBLE
    visitState = 0
    btnRecord.isEnabled = false
    withContext(repository) {
        SaveVisitFeeAction(this@saveVisitFee, null).invoke(this, null)
    }
    btnRecord.isEnabled = true
    progressBar.visibility = View.GONE
    var s: String? = null
    // Only 201 clears the form and the global section and provider selection, so a failed save
    // keeps the input. A single provider (step 2) stays chosen: the lists take it as known.
    if (visitState == 201) {
        edtTitle.text.clear()
        edtFee.text.clear()
        edtNote.text.clear()
        txtLabelStatus.text = ""
        if (Global.selectionStep != 2) {
            Global.selectedSectionId = 0
            Global.selectedProviderId = null
        }
    }

    // Shown for every status, including 201.
    TypedTextItem(this, visitState, s, 1).show()
}
