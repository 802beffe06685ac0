package app.background.tasks;

/**
 * Names the sections a doctor profile screen can request; the profile click listener sets
 * Admissions or NotifyMe before reloading.
 */
public enum ProfileSection {
    DoctorInfo,
    Admissions,
    Comments,
    NotifyMe,
    AdvertisingDoctors
}
