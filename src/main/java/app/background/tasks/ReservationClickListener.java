package app.background.tasks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.AdmissionsClickAdapter;

import B2.DayAdmissionModel;
import B2.PatientModel;

import app.host.ActivityHost;

import text.StringSearchKt;

import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.patient.reservation.DoctorsActivity;

/** @noinspection ALL*/
public final class ReservationClickListener implements View.OnClickListener {
    // The type field determines which activity class owns this listener,
    // and consequently which view fields and methods are valid for it.
    // The three object slots (p0, p1, p2) hold different objects depending on the type.
    public final int type;
    public final ActivityHost owner;  // always the activity; cast to the correct type in onClick based on type
    public final Object p0;
    public final Object p1;
    public final Object p2;

    public ReservationClickListener(ActivityHost owner, Object p0, Object p1, Object p2, int type) {
        this.type  = type;
        this.owner = owner;
        this.p0    = p0;
        this.p1    = p1;
        this.p2    = p2;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
      // CASE 0: clinic doctor list search
      //   p0 = EditText
      //   p1 = EditText
      //   p2 = RadioButton
      case 0: {
        ClinicDoctorsActivity a = (ClinicDoctorsActivity) owner;
        ClinicDoctorsActivity instance = ClinicDoctorsActivity.activeInstance;
        InputMethodManager imm = (InputMethodManager) a.getSystemService("input_method");
        if (a.getCurrentFocus() != null && imm != null)
          imm.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(), 2);
        // The first click only reveals a hidden search panel. The search runs only on a click made
        // while the panel is already visible.
        if (a.searchLayout.getVisibility() != 0) {
          a.searchLayout.setVisibility(0);
        } else {
          // Old results are cleared before reloading, so they are not mixed with the new ones.
          a.filteredDoctors.clear();
          if (a.doctorsList.getAdapter() != null) a.doctorsList.getAdapter().notifyDataSetChanged();
          String obj = StringSearchKt.trim(((EditText) p0).getText().toString()).toString();
          PatientModel patientModel = a.clinicFilter;
          patientModel.firstName = obj;
          obj = StringSearchKt.trim(((EditText) p1).getText().toString()).toString();
          patientModel.lastName = obj;
          // An unchecked button leaves verified at its previous value.
          if (((RadioButton) p2).isChecked()) patientModel.verified = true;
          // A new search starts at page 1, whatever page scrolling had reached.
          patientModel.patientId = 1;
          a.searchMode = SearchMode.Search;
          a.loadData();
        }
        break;
      }
      // CASE 1: doctor profile — admission day selection
      //   p0 = AdmissionDayViewHolder
      //   p1 = MultiTypeAdapter
      //   p2 = DayAdmissionModel
      case 1: {
        DoctorProfileActivity a = (DoctorProfileActivity) owner;
        // The old selection is saved before it is overwritten, so both the old and the new row can
        // be notified below.
        a.selectedComment = a.selectedAdmission;
        // Get the adapter position of the clicked day row; -1 unless the holder is bound to the
        // RecyclerView's current adapter.
        int position = ((AdmissionDayViewHolder) p0).getBindingAdapterPosition();
        a.selectedAdmission = position;
        // Notify adapter that the previously selected row changed
        MultiTypeAdapter adapter1 = (MultiTypeAdapter) p1;
        adapter1.notifyItemChanged(a.selectedComment);
        // Notify adapter that the newly selected row changed
        MultiTypeAdapter adapter2 = (MultiTypeAdapter) p1;
        adapter2.notifyItemChanged(a.selectedAdmission);
        // A new adapter is built on every click with the clicked day's admissions.
        a.rvAdmissions.setAdapter(new AdmissionsClickAdapter(
        ((DayAdmissionModel) p2).admissions, a.timeHelper.visitFees, a.timeHelper.fees, a));
        // The "no admissions" view is GONE when the day has admissions and VISIBLE when the list
        // is empty.
        if (!((DayAdmissionModel) p2).admissions.isEmpty()) {
          a.llvNotAdmDay.setVisibility(8);
        } else {
          a.llvNotAdmDay.setVisibility(0);
        }
        break;
      }
      // CASE 2: doctor list search
      //   p0 = EditText
      //   p1 = EditText
      //   p2 = RadioButton
      default: {
        DoctorsActivity a = (DoctorsActivity) owner;
        DoctorsActivity instance1 = DoctorsActivity.instance;
        InputMethodManager imm = (InputMethodManager) a.getSystemService("input_method");
        if (a.getCurrentFocus() != null && imm != null)
          imm.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(), 2);
        if (a.llvSearch.getVisibility() != 0) {
          a.llvSearch.setVisibility(0);
        } else {
          a.expertises.clear();
          if (a.rvDoctors.getAdapter() != null) a.rvDoctors.getAdapter().notifyDataSetChanged();
          PatientModel patientModel1 = a.searchParams;
          // lastName is cleared first. In this search p0 fills idCode and p1 fills firstName,
          // unlike the clinic search.
          patientModel1.lastName = null;
          patientModel1.idCode = StringSearchKt.trim(((EditText) p0).getText().toString()).toString();
          PatientModel patientModel2 = a.searchParams;
          patientModel2.firstName = StringSearchKt.trim(((EditText) p1).getText().toString()).toString();
          if (((RadioButton) p2).isChecked()) a.searchParams.verified = true;
          a.searchParams.patientId = 1;
          a.searchType = SearchScope.Search;
          a.loadDoctors();
        }
        break;
      }
        }
    }
}
