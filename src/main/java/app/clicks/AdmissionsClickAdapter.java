package app.clicks;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The admission times of the day picked on a doctor's week view: the same clickable time list as
 * ItemAdapter (times, the doctor's raw fee text, the parsed visit fees, the screen).
 */
public final class AdmissionsClickAdapter extends ItemAdapter {

    public AdmissionsClickAdapter(ArrayList admissions, String feesText, ArrayList visitFees, Activity activity) {
        super(admissions, feesText, visitFees, activity);
    }
}
