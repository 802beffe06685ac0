package app.stats;

/**
 * The patient dashboard's figures as loaded from api/users/statistics: the answer code (always
 * set), admission, call and comment counts, and the latest notice (its date already solar).
 */
public final class DashboardStatistics {
    public int statusCode;
    public String admissionCount = "";
    public String admissionCallCount = "";
    public String commentCount = "";
    public String noticeTitle = "";
    public String noticeBody = "";
    public String noticeDate = "";
}
