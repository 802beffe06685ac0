package data;

/**
 * Filter of the provider search lists (api/Search/Filters, SCList): page, search text, city and
 * the group / expertise / sub-expertise ids (0 or less = not filtered). The list screen fills it
 * under its own names (groupType, firstFilter, secondFilter, sortOrder, label); the admission
 * search screen uses startDate / endDate as its date range.
 */
public final class SearchFilter {
    public int page = 1;
    public String name = "";
    public int cityId;
    public int groupId;
    public int expertiseId;
    public int subExpertiseId;

    // As set by the provider list screen: the group, expertise and sub-expertise picked, the city
    // (sort slot) and the search text
    public int groupType;
    public int firstFilter;
    public int secondFilter;
    public int sortOrder;
    public String label = "";

    // Date range of the admission search, solar dates as picked
    public String startDate = "";
    public String endDate = "";
}
