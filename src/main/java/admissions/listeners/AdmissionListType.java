/*
 * Tells the shared list callback whether a choice is an admission type or an admission status.
 */
package admissions.listeners;

public enum AdmissionListType {
    AdmType,
    AdmStatus;

    AdmissionListType() {
    }

}
