/*
 * Handles taps on the service-center form, with one instance per button told apart by actionId.
 * The picker buttons pass their intent to the next screen only through the shared Global.category
 * and Global.selectedItem, so these are set before startActivity. The save path hides the
 * keyboard, copies every input into activity.center, marks each missing required field and starts
 * the request only when none is missing.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import admission.ApiTask;
import app.ui.listeners.DigitsFormatter;
import model.ServiceCenterItem;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityCurrentLocation;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditServiceCenter;

/**
 * Buttons of the service-center form. actionId 0 closes it, 1 picks the section (category 1, read
 * back in onResume), 2 picks the location on the map (category 19, "latGLlon" read back in
 * onResume), and any other value copies the inputs into the center, checks them and saves it
 * (ApiTask 13: pendingState 30 adds a new center, 17 updates this one).
 */
public final class ServiceCenterClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final ActivityRecordEditServiceCenter activity;

    public ServiceCenterClickListener2(ActivityRecordEditServiceCenter activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRecordEditServiceCenter activity = this.activity;
        switch (actionId) {
            case 0:
                activity.finish();
                return;
            case 1:
                Global.category = 1;
                activity.startActivity(new Intent(activity, ActivityListPublicJ.class));
                return;
            case 2:
                // Empties the shared message slot before the map screen opens, so it starts
                // without an earlier value.
                Global.selectedItem.message = null;
                Global.category = 19;
                activity.startActivity(new Intent(activity, ActivityCurrentLocation.class));
                return;
            default: {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                // The center object is changed in place before the checks, so the typed values
                // stay in it even when the save is refused.
                ServiceCenterItem center = activity.center;
                center.name = DigitsFormatter.readText(activity.nameInput);
                center.code = DigitsFormatter.readText(activity.codeInput);
                center.address = DigitsFormatter.readText(activity.addressInput);
                center.phone = DigitsFormatter.readText(activity.phoneInput);
                center.fax = DigitsFormatter.readText(activity.faxInput);
                center.email = DigitsFormatter.readText(activity.emailInput);
                center.website = DigitsFormatter.readText(activity.websiteInput);
                center.contactPerson = DigitsFormatter.readText(activity.contactInput);
                center.manager = DigitsFormatter.readText(activity.managerInput);
                center.note = DigitsFormatter.readText(activity.noteInput);
                // Every check runs, so all missing fields are marked in one pass.
                boolean valid = true;
                // A section id below 1, such as the default 0, means no section has been picked
                // yet.
                if (center.sectionId < 1) {
                    activity.sectionText.setHintTextColor(activity.getColor(2131100235));
                    valid = false;
                }
                // Both coordinates must be present; a center with only one of them set is also
                // refused.
                if (center.latitude == null || center.longitude == null) {
                    activity.detailText.setHintTextColor(activity.getColor(2131100235));
                    valid = false;
                }
                if (center.name.isEmpty()) {
                    activity.nameInput.setHintTextColor(activity.getColor(2131100235));
                    valid = false;
                }
                if (center.address.isEmpty()) {
                    activity.addressInput.setHintTextColor(activity.getColor(2131100235));
                    valid = false;
                }
                if (valid) {
                    // Chooses the request kind from isNew: a new center gives 30, an existing one
                    // 17.
                    activity.pendingState = activity.isNew ? 30 : 17;
                    new ApiTask(activity, 13).execute(new Void[0]);
                }
            }
        }
    }
}
