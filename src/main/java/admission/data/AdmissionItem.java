package admission.data;

import android.graphics.Bitmap;

/**
 * An admission (visit reservation) row: of a provider's free slots (id, day of week, date, time,
 * type) or of the patient's own reservations (provider name, date, state, factor number, type and
 * whether it can still be cancelled). The patient-list values arrive under the server's names
 * (serviceProviderFullName, factorId, admType, cancelAdm, isBeforeNow, status) and are kept in the
 * fields the list rows read (name, number, secondaryState, actionEnabled, state).
 */
public class AdmissionItem {
    public int id;
    public int type;
    public int dayOfWeek;
    public String date = "";
    public String time = "";
    /** Provider's name (the row title). */
    public String name = "";
    public String doctorName = "";
    /** Second row line: the reservation date. */
    public String city = "";
    public String dateText = "";
    /** Factor (invoice) number, shown as "#n". */
    public int number;
    /** Admission status: index into the status names; also the row's action (2 pay, 3 cancel). */
    public int state;
    public int action;
    public int status;
    /** Admission type: index into the type names. */
    public int secondaryState;
    /** True when the reservation may still be cancelled (allowed and not yet past). */
    public boolean actionEnabled;
    public boolean hasImage;
    public Bitmap image;

    private boolean cancelAllowed;
    private boolean beforeNow;

    public AdmissionItem() {
    }

    public String getServiceProviderFullName() {
        return name;
    }

    public void setServiceProviderFullName(String fullName) {
        name = fullName;
        doctorName = fullName;
    }

    public int getFactorId() {
        return number;
    }

    public void setFactorId(int factorId) {
        number = factorId;
    }

    public int getAdmType() {
        return secondaryState;
    }

    public void setAdmType(int admType) {
        type = admType;
        secondaryState = admType;
    }

    /** Sets the admission status, which is also the row's state and action. */
    public void setStatus(int status) {
        this.status = status;
        state = status;
        action = status;
    }

    /** Sets the (Persian) date, also shown as the row's second line. */
    public void setDate(String date) {
        this.date = date;
        city = date;
        dateText = date;
    }

    public boolean getCancelAdm() {
        return cancelAllowed;
    }

    public void setCancelAdm(boolean cancelAdm) {
        cancelAllowed = cancelAdm;
        actionEnabled = cancelAllowed && beforeNow;
    }

    public boolean isBeforeNow() {
        return beforeNow;
    }

    public void setBeforeNow(boolean beforeNow) {
        this.beforeNow = beforeNow;
        actionEnabled = cancelAllowed && beforeNow;
    }
}
