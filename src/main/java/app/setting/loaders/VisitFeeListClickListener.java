/*
 * Handles a click in a VisitFeeListActivity according to the mode given at construction. Mode 0
 * starts VisitFeeActivity with no extras. Any other mode clears Global.selectedItem.code and opens
 * a ProvinceDialog listing service providers that reports to the activity's summaryPresenter
 * listener.
 */
package app.setting.loaders;

import android.content.Intent;
import android.view.View;

import app.register.ProvinceDialog;
import admissions.listeners.ListSelectionListener;
import types.ListType;

import net.fensalix.fensalix.doctor.setting.lists.VisitFeeListActivity;
import net.fensalix.fensalix.doctor.setting.record_update.VisitFeeActivity;
import net.fensalix.fensalix.general.Global;

public final class VisitFeeListClickListener implements View.OnClickListener {
    public final int mode;
    public final VisitFeeListActivity activity;

    public VisitFeeListClickListener(VisitFeeListActivity visitFeeListActivity, int i) {
        this.mode = i;
        this.activity = visitFeeListActivity;
    }

    @Override
    public final void onClick(View view) {
        VisitFeeListActivity visitFeeListActivity = this.activity;
        int i = VisitFeeListActivity.defaultMode;
        int i2 = this.mode;
        // Only mode 0 opens the fee editor; every other value, not just 1, shows the dialog.
        if (i2 != 0) {
            // Resets the shared selection code to -1 before the dialog is shown.
            Global.selectedItem.code = -1;
            ListType listType = ListType.ServiceProvider;
            ListSelectionListener listener = visitFeeListActivity.summaryPresenter;
            new ProvinceDialog(visitFeeListActivity, listType, listener).show();
            return;
        }
        // Starts a new intent without replacing the activity's own intent, unlike the section list
        // listener.
        visitFeeListActivity.startActivity(new Intent(visitFeeListActivity, (Class<?>) VisitFeeActivity.class));
    }
}
