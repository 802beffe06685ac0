package admission;

/**
 * The secretary dashboard's admission filter: the page to load next, the solar date range and
 * the status filter (0 = any status, otherwise status + 1).
 */
public final class SubMenuPopup {
    public int pageIndex = 1;
    public String startDate = "";
    public String endDate = "";
    public int statusFilter;
}
