/*
 * Click handler for a time slot. It either opens the admission details dialog or starts
 * VisitFeesActivity to reserve the slot in person. The constructor used fixes the action: the
 * (TimeSlot, activity) argument order gives action 0, and the (activity, TimeSlot) order gives
 * action 1, so swapping the arguments changes the behaviour.
 */
package admissions.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity;
import slots.TimeSlot;

public final class ReserveClickListener implements View.OnClickListener {
    public final int action;
    public final TimeSlot item;
    public final SearchAdmissionsActivity activity;

    // Shows the admission details dialog for the slot.
    public ReserveClickListener(TimeSlot timeSlot, SearchAdmissionsActivity searchAdmissionsActivity) {
        this.action = 0;
        this.item = timeSlot;
        this.activity = searchAdmissionsActivity;
    }

    @Override
    public final void onClick(View view) {
        Class<VisitFeesActivity> cls = VisitFeesActivity.class;
        // The slot id is read on every click, for both actions, so item must be non-null.
        int id = this.item.id;
        Context context;
        switch (action) {
            case 0:
                context = this.activity;
                AdmissionDetailsDialog admissionDetailsDialog = new AdmissionDetailsDialog(context);
                // context and value are assigned before show(), because the dialog's onCreate
                // inflates its layout with context during show.
                admissionDetailsDialog.context = context;
                admissionDetailsDialog.value = id;
                admissionDetailsDialog.show();
                return;
            default:
                Global.selectedItem.code = -1;
                SearchAdmissionsActivity searchAdmissionsActivity = this.activity;
                // The new intent replaces the activity's own intent and is then read back, so
                // getIntent() on the activity returns this launch intent afterwards. The slot id
                // travels under the ReserveInPerson extra.
                searchAdmissionsActivity.setIntent(new Intent(searchAdmissionsActivity, cls));
                searchAdmissionsActivity.getIntent().putExtra("ReserveInPerson", id);
                searchAdmissionsActivity.startActivity(searchAdmissionsActivity.getIntent());
                return;
        }
    }

    // Opens the visit fees screen to reserve the slot in person.
    public ReserveClickListener(SearchAdmissionsActivity searchAdmissionsActivity, TimeSlot timeSlot) {
        this.action = 1;
        this.activity = searchAdmissionsActivity;
        this.item = timeSlot;
    }
}
