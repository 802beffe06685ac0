/*
 * Reacts to taps on a doctor profile screen by changing that screen's fields and calling back into
 * it. Types 0 to 3 choose a day index, clear the activity's comments list, highlight the chosen
 * item and reload with the Admissions section. Type 5 reloads with NotifyMe, type 4 opens the
 * comment screen with the doctor id, type 6 drops leading entries without admissions and shows the
 * rest in a new adapter, and any other type opens the map screen. Each action relies on the
 * activity's fields being set before the tap.
 */
package app.background.tasks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.maps.proxy.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.general.ActivityMaps;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.patient.reservation.PostACommentActivity;

/**
 * Click handling for the doctor profile screen; {@code type} selects the action.
 */
public final class DoctorProfileClickListener implements View.OnClickListener {

    /**
     * Chooses the action in onClick and never changes after construction; the screen creates one
     * listener per tappable view with the matching value.
     */
    public final int type;

    public final DoctorProfileActivity activity;

    public DoctorProfileClickListener(DoctorProfileActivity doctorProfileActivity, int type) {
        this.type = type;
        this.activity = doctorProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Types 0 to 3 differ only in the index: for type 2, selectedDay becomes 2 and item 2
            // is highlighted before the reload.
            case 0: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                // The list is cleared before requestType is set and loadDoctorInfo runs, so the
                // reload starts from an empty list.
                activity.comments.clear();
                activity.selectedDay = 0;
                UiHelper.highlightSelectedItem(activity, 0);
                // loadDoctorInfo takes no argument and goes by the activity's fields, so
                // requestType and selectedDay must be set before the call.
                activity.requestType = ProfileSection.Admissions;
                activity.loadDoctorInfo();
                return;
            }
            case 1: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                activity.comments.clear();
                activity.selectedDay = 1;
                UiHelper.highlightSelectedItem(activity, 1);
                activity.requestType = ProfileSection.Admissions;
                activity.loadDoctorInfo();
                return;
            }
            case 2: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                activity.comments.clear();
                activity.selectedDay = 2;
                UiHelper.highlightSelectedItem(activity, 2);
                activity.requestType = ProfileSection.Admissions;
                activity.loadDoctorInfo();
                return;
            }
            case 3: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                activity.comments.clear();
                activity.selectedDay = 3;
                UiHelper.highlightSelectedItem(activity, 3);
                activity.requestType = ProfileSection.Admissions;
                activity.loadDoctorInfo();
                return;
            }
            case 4: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                // The new intent replaces the activity's own intent through setIntent and is read
                // back with getIntent, so the extra lands on the same object that startActivity
                // receives.
                activity.setIntent(new Intent(activity, PostACommentActivity.class));
                Intent intent = activity.getIntent();
                String str = activity.doctorId;
                // A null doctorId throws instead of opening the comment screen.
                if (str != null) {
                    // The doctor id travels under the key seoTitle.
                    intent.putExtra("seoTitle", str);
                    activity.startActivity(activity.getIntent());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("doctorId");
                throw null;
            }
            case 5: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                // Unlike types 0 to 3, this keeps the list and selectedDay as they are and only
                // switches the section before reloading.
                activity.requestType = ProfileSection.NotifyMe;
                activity.loadDoctorInfo();
                return;
            }
            case 6: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                // Skip leading days without admissions.
                while (!activity.comments.isEmpty() && activity.comments.get(0).admissions.isEmpty()) {
                    // For example, with admission counts 0, 0 and 3, the first two entries are
                    // removed; if every entry is empty the list ends up empty.
                    activity.comments.remove(0);
                }
                // Only a non-empty list hides the no-admission view and gets an adapter; an empty
                // list leaves the screen as it was.
                if (!activity.comments.isEmpty()) {
                    View notAdmissionDayView = activity.llvNotAdmDay;
                    if (notAdmissionDayView != null) {
                        notAdmissionDayView.setVisibility(8);
                        RecyclerView recyclerView = activity.rvDays;
                        if (recyclerView != null) {
                            // A new MultiTypeAdapter of kind 0 replaces any adapter already on
                            // rvDays.
                            recyclerView.setAdapter(new MultiTypeAdapter(0, activity));
                            // UiUpdateTask kind 1 is posted to the main thread to run 100 ms
                            // later, after the new adapter has been attached.
                            new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(1, activity), 100L);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rvDays");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("llvNotAdmDay");
                    throw null;
                }
                return;
            }
            default: {
                DoctorProfileActivity activity = this.activity;
                DoctorProfileActivity instance = DoctorProfileActivity.instance;
                // Latitude and longitude are joined with GL between them, e.g. 35.7 and 51.4 give
                // 35.7GL51.4, and handed over through the shared Global.selectedItem rather than
                // an intent extra.
                Global.selectedItem.message = activity.timeHelper.latitude + "GL" + activity.timeHelper.longitude;
                Global.selectedItem.code = 0;
                activity.setIntent(new Intent(activity, ActivityMaps.class));
                activity.startActivity(activity.getIntent());
                return;
            }
        }
    }
}
