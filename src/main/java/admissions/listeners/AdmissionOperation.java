/*
 * Modes written to SearchAdmissionsActivity.searchMode before loadAdmissions is called.
 */
package admissions.listeners;

public enum AdmissionOperation {
    Search,
    CancelAdmByID,
    VisitingAdm,
    CancelingInPersonAdm,
    StartCallPhoneAdm
}
