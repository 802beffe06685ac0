package centers;

/**
 * One service centre (clinic, hospital) of the doctor's centre list: the texts its row shows and
 * the links its row buttons open. Optional values are "" when the centre has none.
 */
public final class HospitalCenter {
    public String name = "";
    public String phone = "";
    public String address = "";
    public String website = "";
    public String email = "";
    // Social-network handle, with or without a leading "@"
    public String handle = "";
    // Two more links of the centre (e.g. its Instagram and Telegram pages)
    public String firstLink = "";
    public String secondLink = "";
}
