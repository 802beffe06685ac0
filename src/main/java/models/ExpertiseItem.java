package models;

/**
 * An expertise of a service provider: its group, expertise and sub-expertise ids and names.
 */
public class ExpertiseItem {
    public int id;
    public int groupId;
    public String groupName = "";
    public int expertiseId;
    public String expertiseName = "";
    public int subExpertiseId;
    public String subExpertiseName = "";

    public ExpertiseItem() {
    }
}
