/*
 * Handles a click on a favourites-list row, with kind choosing the action. Kind 0 shows an
 * InfoDialog for the row's AdmissionInfo. Any other kind copies the row's name, provider id and
 * section id into Global.selectedItem and opens ActivityListAdmSp. Both cases cast the adapter's
 * owner to ActivityLisMyFavorites.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.background.tasks.MultiTypeAdapter;
import model.AdmissionInfo;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListAdmSp;

public final class ActionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapterOwner;
    public final AdmissionInfo item;

    public ActionClickListener(MultiTypeAdapter adapterOwner, AdmissionInfo item, int i) {
        this.kind = i;
        this.adapterOwner = adapterOwner;
        this.item = item;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                new InfoDialog((ActivityLisMyFavorites) adapterOwner.owner, item).show();
                return;
            }
            default:
                // The three fields are written before startActivity, so they are set when the new
                // screen starts.
                Global.selectedItem.message = item.fullName;
                Global.selectedItem.title = item.serviceProviderId;
                Global.selectedItem.code = item.sectionId;
                Context context = (ActivityLisMyFavorites) adapterOwner.owner;
                Intent intent = new Intent(context, ActivityListAdmSp.class);
                context.startActivity(intent);
        }
    }
}
