package providersettings;

/**
 * One row of the provider's job-group (expertise) list: the group name, its code and the title
 * shown after them in the remove confirmation.
 */
public class JobGroupItem {
    public String name;
    public String code;
    public String title;

    public JobGroupItem() {
    }
}
