/*
 * Two enum constants naming tabs: MyAdmissions and TempReserve.
 */
package app.profile;

public enum AdmissionTab {
    MyAdmissions,
    TempReserve
}
