/*
 * Handles a click in a SectionListActivity, choosing the action by the mode fixed at construction.
 * Mode 0 opens SectionActivity with the extra RecordSection set to true. Any other mode clears
 * Global.selectedItem.code and shows a ProvinceDialog for service centers that reports to the
 * activity's header listener.
 */
package app.setting.loaders;

import android.content.Intent;
import android.view.View;

import app.register.ProvinceDialog;
import admissions.listeners.ListSelectionListener;
import types.ListType;

import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity;
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity;
import net.fensalix.fensalix.general.Global;

public final class SectionListClickListener implements View.OnClickListener {
    public final int mode;
    public final SectionListActivity activity;

    public SectionListClickListener(SectionListActivity sectionListActivity, int i) {
        this.mode = i;
        this.activity = sectionListActivity;
    }

    @Override
    public final void onClick(View view) {
        SectionListActivity sectionListActivity = this.activity;
        int i = SectionListActivity.defaultMode;
        int i2 = this.mode;
        // Only mode 0 opens the editor; every other value, not just 1, shows the dialog.
        if (i2 != 0) {
            // Resets the shared selection code to -1 before the dialog is shown.
            Global.selectedItem.code = -1;
            ListType listType = ListType.ServiceCenter;
            ListSelectionListener output = sectionListActivity.header;
            new ProvinceDialog(sectionListActivity, listType, output).show();
            return;
        }
        // setIntent replaces the activity's own intent, so the extra goes onto it and that same
        // intent is started. Later getIntent calls on this activity also return it.
        sectionListActivity.setIntent(new Intent(sectionListActivity, (Class<?>) SectionActivity.class));
        sectionListActivity.getIntent().putExtra("RecordSection", true);
        sectionListActivity.startActivity(sectionListActivity.getIntent());
    }
}
