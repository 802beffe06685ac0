package app.doctors;

/**
 * A row of the doctor search (DoctorsActivity): B2.DoctorSearchOutputModel is one.
 */
public interface Doctor {
}
