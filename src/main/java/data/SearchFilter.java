package data;

/**
 * Filter of the provider search lists (api/Search/Filters, SCList): page, search text, city and
 * the group / expertise / sub-expertise ids (0 or less = not filtered). The admission search
 * screen uses startDate / endDate as its date range.
 */
public final class SearchFilter {
    public int page = 1;
    public String name = "";
    public int cityId;
    public int groupId;
    public int expertiseId;
    public int subExpertiseId;

    // Date range of the admission search, solar dates as picked
    public String startDate = "";
    public String endDate = "";
}
