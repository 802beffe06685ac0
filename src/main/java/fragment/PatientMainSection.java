package fragment;

/**
 * The parts of the patient's home screen, loaded one after another in this order (the ordinal is
 * the step): the patient's own data, the banner, expertises, recently visited doctors, clinics of
 * the city, advertised doctors, comments, and the city list of the city picker. Keep the order.
 */
public enum PatientMainSection {
    PatientInfo,
    Banner,
    Expertises,
    RecentVisits,
    Clinics,
    AdvertisingDoctors,
    Comments,
    Cities
}
