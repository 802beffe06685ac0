/*
 * Connects the doctors screen to a selection dialog and to its scroll view. A selection other than
 * code -1 shows its message in txtCity and stores its code in searchParams.patientType. Reaching
 * the bottom of the list shows the progress bar, increments searchParams.patientId and calls
 * loadDoctors.
 */
package app.background.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import dialogs.StatusCallback;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.reservation.DoctorsActivity;
import app.settings.StatusInfo;

public final class DoctorsListener implements StatusCallback, Q.h_2 {
    public final DoctorsActivity activity;

    public DoctorsListener(DoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        DoctorsActivity instance = DoctorsActivity.instance;
        StatusInfo selectedItem = Global.selectedItem;
        // A selection with code -1 leaves both the city text and the search parameters unchanged.
        if (selectedItem.code != -1) {
            DoctorsActivity doctorsActivity = this.activity;
            TextView textView = doctorsActivity.txtCity;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtCity");
                throw null;
            }
            textView.setText(selectedItem.message);
            doctorsActivity.searchParams.patientType = selectedItem.code;
        }
    }

    // Loads the next page once the list is scrolled to the bottom.
    @Override
    public void b(NestedScrollView nestedScrollView, int scrollY) {
        DoctorsActivity instance = DoctorsActivity.instance;
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            DoctorsActivity doctorsActivity = this.activity;
            // No further page is requested while recentVisits is empty. Otherwise the progress bar
            // is shown before the counter moves and the load begins.
            if (!doctorsActivity.recentVisits.isEmpty()) {
                View view = doctorsActivity.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                view.setVisibility(0);
                doctorsActivity.searchParams.patientId++;
                doctorsActivity.loadDoctors();
            }
        }
    }
}
