/*
 * Keeps the date holder shared by CustomDialog's calendar controls, as a DoctorSorter with no
 * methods declared here.
 */
package app.dialogs;

import app.contract.DoctorSorter;
import kotlin.jvm.internal.Ref;

public final class DateSelectListener implements DoctorSorter {
    public final Ref.ObjectRef state;

    public DateSelectListener(Ref.ObjectRef holder) {
        this.state = holder;
    }
}
