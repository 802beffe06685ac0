package common;

/**
 * The signed-in user's personal data as edited on the profile screen and sent to
 * api/User/Info/New: names, national code, gender, city; fullName is rebuilt from the names after
 * a successful save.
 */
public class UserInfo {
    public String firstName = "";
    public String lastName = "";
    public String fullName = "";
    public String idCode = "";
    public int gender;
    public int cityId;

    public UserInfo() {
    }
}
