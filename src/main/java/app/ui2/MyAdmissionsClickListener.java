/*
 * Handles the controls of ActivityListMyAdmissions, chosen by kind. Kind 0 closes the screen. Kind
 * 1 clears the selection, turns Global.debugMode off and opens ActivityFilterListMyAdmReserved.
 * Any other kind opens ActivityListPublicJ with selectedItem.code -1 and category 12.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityFilterListMyAdmReserved;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;

public final class MyAdmissionsClickListener implements View.OnClickListener {
    public final ActivityListMyAdmissions activity;

    public MyAdmissionsClickListener(ActivityListMyAdmissions activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                this.activity.finish();
                return;
            }
            case 1: {
                Global.resetSelection();
                Global.debugMode = false;
                Intent reservedIntent = new Intent(this.activity, ActivityFilterListMyAdmReserved.class);
                this.activity.startActivity(reservedIntent);
                return;
            }
            default: {
                // Unlike kind 1, this branch does not reset the selection first. It only
                // overwrites code and category before the launch.
                Global.selectedItem.code = -1;
                Global.category = 12;
                this.activity.startActivity(new Intent(this.activity, ActivityListPublicJ.class));
                return;
            }
        }
    }
}
