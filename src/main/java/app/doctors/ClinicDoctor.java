package app.doctors;

/**
 * A row of a clinic's doctor search (ClinicDoctorsActivity): B2.ClinicSearchOutputModel is one.
 */
public interface ClinicDoctor {
}
