/*
 * Actions the record screen can be set to before it records an admission.
 */
package admissions.listeners;

public enum AdmissionAction {
   Count,
   Record;
}
