/*
 * Two enum constants naming list modes: Default and MyAdmissionsTempReserve.
 */
package app.profile;

public enum AdmissionListMode {
    Default,
    MyAdmissionsTempReserve
}
