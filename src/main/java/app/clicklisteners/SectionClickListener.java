/*
 * Handles the taps of the section list screen by action id: 0 closes it, 1 opens the section edit
 * screen for a new record, and any other id opens the shared list screen with Global.category 5.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditSection;

public final class SectionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityListSection activity;

    public SectionClickListener(ActivityListSection activityListSection, int i) {
        this.actionId = i;
        this.activity = activityListSection;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // The extra's key and value are both "New"; the service center list uses the same
                // pair for its own edit screen.
                Intent putExtra = new Intent(this.activity, ActivityRecordEditSection.class).putExtra("New", "New");
                this.activity.startActivity(putExtra);
                return;
            default:
                Global.category = 5;
                this.activity.startActivity(new Intent(this.activity, ActivityListPublicJ.class));
                return;
        }
    }
}
