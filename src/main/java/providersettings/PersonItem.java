package providersettings;

/**
 * A person row of the secretary and service-provider lists: the section and provider it belongs
 * to and the person's name.
 */
public class PersonItem {
    public int sectionId;
    public int providerId;
    public String firstName;
    public String lastName;

    public PersonItem() {
    }
}
