/*
 * Holds the views of one admission list row. They are found by id once, when the holder is
 * created, so RecyclerView can rebind a reused row without searching the view tree again. The
 * fields cover the row's patient, doctor, date, status and action sections, their text labels, and
 * the cancel, visit and call buttons. All of them are final and are set only in the constructor.
 */
package admissions.listeners;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.fensalix.fensalix.R;

public final class AdmissionViewHolder extends RecyclerView.ViewHolder {
    public final Button buttonCall;
    public final Button buttonCancel;
    public final Button buttonVisit;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutActions;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutDate;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutDoctor;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutPatient;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutStatus;
    public final TextView textDate;
    public final TextView textFee;
    public final TextView textId;
    public final TextView textName;
    public final TextView textNote;
    public final TextView textRoom;
    public final TextView textStatus;
    public final TextView textTime;

    public AdmissionViewHolder(View view) {
        // super(view) must run first; it stores the row as itemView.
        super(view);
        // Each id must exist in the row layout passed in. Otherwise findViewById returns null and
        // the matching field stays null.
        this.layoutPatient = (androidx.appcompat.widget.LinearLayoutCompat) view.findViewById(R.id.layoutPatient);
        this.layoutDoctor = (androidx.appcompat.widget.LinearLayoutCompat) view.findViewById(R.id.layoutDoctor);
        this.layoutDate = (androidx.appcompat.widget.LinearLayoutCompat) view.findViewById(R.id.layoutDate);
        this.layoutStatus = (androidx.appcompat.widget.LinearLayoutCompat) view.findViewById(R.id.layoutStatus);
        this.layoutActions = (androidx.appcompat.widget.LinearLayoutCompat) view.findViewById(R.id.layoutActions);
        this.textName = (TextView) view.findViewById(R.id.textName);
        this.textDate = (TextView) view.findViewById(R.id.textDate);
        this.textTime = (TextView) view.findViewById(R.id.textTime);
        this.textStatus = (TextView) view.findViewById(R.id.textStatus);
        this.textFee = (TextView) view.findViewById(R.id.textFee);
        this.textRoom = (TextView) view.findViewById(R.id.textRoom);
        this.textNote = (TextView) view.findViewById(R.id.textNote);
        this.textId = (TextView) view.findViewById(R.id.textId);
        // The three buttons are only looked up here; no click listener is attached to them in this
        // class.
        this.buttonCancel = (Button) view.findViewById(R.id.buttonCancel);
        this.buttonVisit = (Button) view.findViewById(R.id.buttonVisit);
        this.buttonCall = (Button) view.findViewById(R.id.buttonCall);
    }
}
