package admissionmodel;

/**
 * The search form of the doctor's admission search: admission type, date range (solar dates as
 * typed, e.g. "1402/05/10") and status (0 = any, otherwise status + 1).
 */
public final class AdmissionFilter {
    public int admType;
    public String startDate = "";
    public String endDate = "";
    public int status;
}
