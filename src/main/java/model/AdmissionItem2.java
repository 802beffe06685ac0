package model;

/**
 * One of the patient's admissions in the legacy "my admissions" list: id, status, number,
 * provider and centre names, date and time and its factor (invoice) data.
 */
public class AdmissionItem2 {
    public int id;
    public int status;
    public int number;
    public String providerName = "";
    public String centerName = "";
    public String factor = "";
    public String date = "";
    public String time = "";

    public AdmissionItem2() {
    }
}
