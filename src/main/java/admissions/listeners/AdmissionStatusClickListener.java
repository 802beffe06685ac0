/*
 * Per-row click handler that stores which admission row was clicked and reruns loadAdmissions in a
 * row-level mode. Action 0 selects VisitingAdm, and any other action selects StartCallPhoneAdm. In
 * both cases selectedIndex and searchMode are written before loadAdmissions is called.
 */
package admissions.listeners;

import android.view.View;

import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;

public final class AdmissionStatusClickListener implements View.OnClickListener {
    public final int action;
    public final SearchAdmissionsActivity activity;
    public final int index;

    public AdmissionStatusClickListener(SearchAdmissionsActivity searchAdmissionsActivity, int index, int action) {
        this.action = action;
        this.activity = searchAdmissionsActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SearchAdmissionsActivity searchAdmissionsActivity = this.activity;
        // index is fixed at construction, so each row needs its own listener instance.
        int i = this.index;
        AdmissionOperation admissionOperation;
        switch (action) {
            case 0:
                searchAdmissionsActivity.selectedIndex = i;
                admissionOperation = AdmissionOperation.VisitingAdm;
                searchAdmissionsActivity.searchMode = admissionOperation;
                searchAdmissionsActivity.loadAdmissions();
                return;
            default:
                searchAdmissionsActivity.selectedIndex = i;
                admissionOperation = AdmissionOperation.StartCallPhoneAdm;
                searchAdmissionsActivity.searchMode = admissionOperation;
                searchAdmissionsActivity.loadAdmissions();
                return;
        }
    }
}
