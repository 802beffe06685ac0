package support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.background.tasks.TypedTextItem;
import net.fensalix.fensalix.doctor.main.RegisterDrActivity;
import net.fensalix.fensalix.doctor.manage_admissions.ReserveInPersonActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity;
import net.fensalix.fensalix.register_login.LoginActivity;

/**
 * Main-thread step after a request that returns only a status code. kind 1 ends the doctor
 * sign-up (national code and city, api/Account/login): on success the user type "doctor" (1) is
 * saved and the login screen opens with "Register", which loads the session and opens the
 * doctor's dashboard. kind 2 ends the in-person reservation of a slot: on success a toast confirms
 * it and the fee and reservation screens close, back to the admission list. Any failure shows the
 * status dialog for the code; the progress bar is hidden and the submit button re-enabled first.
 */
public final class StatusResultTask implements Runnable {
    public final int code;
    public final int kind;
    public final Activity activity;

    public StatusResultTask(int code, int kind, Activity activity) {
        this.code = code;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                finishDoctorSignUp((RegisterDrActivity) activity);
                return;
            case 2:
                finishReserveInPerson((ReserveInPersonActivity) activity);
                return;
            default:
                new TypedTextItem(activity, code, null, 1).show();
        }
    }

    private void finishDoctorSignUp(RegisterDrActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.btnConfirm.setEnabled(true);
        if (code >= 200 && code <= 204) {
            Global.preferencesEditor.putInt("UserType", 1);
            Global.preferencesEditor.apply();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("Register", 1);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        new TypedTextItem(activity, code, null, 1).show();
    }

    private void finishReserveInPerson(ReserveInPersonActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.btnReserve.setEnabled(true);
        if (code == 200) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(2131755020), Toast.LENGTH_LONG).show();
            Global.resetSelection();
            VisitFeesActivity feesActivity = VisitFeesActivity.Companion.getInstance();
            if (feesActivity != null) {
                feesActivity.finish();
            }
            activity.finish();
            return;
        }
        new TypedTextItem(activity, code, null, 1).show();
    }
}
