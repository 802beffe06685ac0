/*
 * Plain mutable patient record with no behavior of its own.
 */
package B2;

public final class PatientModel {

    public int patientId;

    public int patientType;

    public String firstName;

    public String lastName;

    public String idCode;

    public boolean verified;
}
