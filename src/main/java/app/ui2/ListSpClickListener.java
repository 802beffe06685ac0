/*
 * Handles the two controls of ActivityListSp. Kind 0 closes the screen. Any other kind clears the
 * global selection, sets Global.cacheVersion to 18 and opens ActivitySearchListSp.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivitySearchListSp;

public final class ListSpClickListener implements View.OnClickListener {
    public final ActivityListSp activity;

    public ListSpClickListener(ActivityListSp activityListSp, int i) {
        this.kind = i;
        this.activity = activityListSp;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                // The globals are written before startActivity, so they are in place as the search
                // screen starts.
                Global.resetSelection();
                Global.cacheVersion = 18;
                this.activity.startActivity(new Intent(this.activity, ActivitySearchListSp.class));
                return;
        }
    }
}
