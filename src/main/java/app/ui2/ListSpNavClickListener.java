/*
 * Handles clicks on ActivityListSp rows, taking the activity from the MultiTypeAdapter's owner.
 * Kind 0 shows an InfoDialog for the row's AdmissionInfo. Any other kind opens a next screen
 * chosen by the activity's secondaryType. Type 38 leads to ActivityListAdmSp, with name, provider
 * id and section id in Global.selectedItem. Any other type leads to ActivityScListSections.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import app.background.tasks.MultiTypeAdapter;
import model.AdmissionInfo;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityScListSections;

public final class ListSpNavClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapterOwner;
    public final AdmissionInfo item;

    public ListSpNavClickListener(MultiTypeAdapter adapterOwner, AdmissionInfo item, int i) {
        this.kind = i;
        this.adapterOwner = adapterOwner;
        this.item = item;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                new InfoDialog((ActivityListSp) adapterOwner.owner, item).show();
                return;
            default:
                ActivityListSp listSp = (ActivityListSp) adapterOwner.owner;
                // Only secondaryType 38 writes message and title. The other branch changes only
                // selectedItem.code and leaves the rest as it was.
                if (listSp.secondaryType == 38) {
                    ActivityListSp listSp2 = (ActivityListSp) adapterOwner.owner;
                    Global.selectedItem.message = item.fullName;
                    Global.selectedItem.title = item.serviceProviderId;
                    Global.selectedItem.code = item.sectionId;
                    listSp2.startActivity(new Intent(listSp2, ActivityListAdmSp.class));
                } else {
                    ActivityListSp listSp2 = (ActivityListSp) adapterOwner.owner;
                    // A centre row: its centre id goes in selectedItem.code.
                    Global.selectedItem.code = item.serviceCenterId;
                    listSp2.startActivity(new Intent(listSp2, ActivityScListSections.class));
                }
                return;
        }
    }
}
