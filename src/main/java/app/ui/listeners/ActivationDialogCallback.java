/*
 * Runs when activation completes. It dismisses the error dialog and then acts on the request
 * type's code: code 9 closes the activity, code 10 restarts the service provider list, and any
 * other code only dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.settings.ActivationCallback;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceProvider;

import status.ActivationStatusUtil;

public final class ActivationDialogCallback implements ActivationCallback {

    public final ActivityActivation activation;

    public ActivationDialogCallback(ActivityActivation activity) {
        this.activation = activity;
    }

    @Override
    public void onActivationComplete() {
        ActivityActivation activation = this.activation;

        activation.errorDialog.dismiss();

        switch (ActivationStatusUtil.codeOf(activation.requestType)) {
            case 9:
                activation.finish();
                break;
            case 10:
                // Clears the global selection first. Any live list instance is finished so that
                // the freshly started list replaces it.
                Global.resetSelection();
                Activity serviceList = ActivityListServiceProvider.instance;
                if (serviceList != null) {
                    // A failure while finishing the old list is logged and swallowed, so the new
                    // list still opens.
                    try {
                        serviceList.finish();
                    } catch (Exception e) {
                        Log.e("ContentValues", "Error Exception", e);
                    }
                }
                Intent serviceListIntent = new Intent(activation, ActivityListServiceProvider.class);
                activation.startActivity(serviceListIntent);
                activation.finish();
                break;
        }
    }
}
