package searchmodes;

import admissions.listeners.AdmissionOperation;

/**
 * The admission-search modes under the spelling the slot click uses; each is the AdmissionOperation
 * of the same name.
 */
public final class AdmissionSearchAction {
    public static final AdmissionOperation CancelAdmByID = AdmissionOperation.CancelAdmByID;
    public static final AdmissionOperation CancelingInPersonAdm = AdmissionOperation.CancelingInPersonAdm;

    private AdmissionSearchAction() {
    }
}
