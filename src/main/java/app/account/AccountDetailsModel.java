package app.account;

/**
 * The patient's account details form (PUT api/users/data): names, national id code, gender and
 * city.
 */
public final class AccountDetailsModel {
    public String firstName = "";
    public String lastName = "";
    public String idCode = "";
    public int gender;
    public int cityId;

    public final String getIdCode() {
        return idCode;
    }
}
