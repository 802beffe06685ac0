package app.model;

/**
 * A row of the provider's job-group / expertise lists: group, expertise and sub-expertise ids and
 * names, and the person and display texts the list rows show.
 */
public class AccountItem2 {
    public int id;
    public String groupName = "";
    public String expertiseName = "";
    public int subExpertiseId;
    public String subExpertiseName = "";
    public String firstName = "";
    public String lastName = "";
    public String phone = "";
    public String title = "";
    public String subtitle = "";
    public String detail = "";

    public AccountItem2() {
    }
}
