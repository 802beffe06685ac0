package model;

/**
 * The names and national code typed on the account-details form, checked before the profile is
 * saved.
 */
public class UserProfile {
    public String firstName = "";
    public String lastName = "";
    public String idCode = "";

    public UserProfile() {
    }

    public final String getIdCode() {
        return idCode;
    }
}
