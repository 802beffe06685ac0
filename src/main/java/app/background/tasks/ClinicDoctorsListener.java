/*
 * Handles two events on a clinic-doctors screen: reaching the bottom of its scroll view loads
 * another page, and a city change copies the chosen city into the screen's label and filter.
 */
package app.background.tasks;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.dialogs.CityChangeListener;
import app.ui.listeners.ScrollEndListener;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity;

public final class ClinicDoctorsListener implements CityChangeListener, ScrollEndListener {
    public final ClinicDoctorsActivity activity;

    public ClinicDoctorsListener(ClinicDoctorsActivity currentActivity){
        activity = currentActivity;
    }

    @Override
    public void onScrolledToEnd(NestedScrollView v, int scrollY) {
        // Fires only at the exact bottom, where scrollY equals the child's height minus the
        // viewport's, e.g. 2400 - 800 = 1600.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight ()) {
            if ((!activity.filteredDoctors.isEmpty ())) {
                // load the next page
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.clinicFilter.patientId ++;
                activity.loadData();
            }
        }
    }

    @Override
    public void onCityChanged() {
        // ClickHandler resets the code to -1, and a -1 here leaves the label and filter unchanged.
        if(Global.selectedItem.code!=-1) {
            activity.cityText.setText (Global.selectedItem.message);
            activity.clinicFilter.patientType=Global.selectedItem.code;
        }
    }
}
