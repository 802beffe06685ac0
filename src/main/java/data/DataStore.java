package data;

/**
 * The patient dashboard's figures as the dashboard step shows them (api/users/statistics): the
 * answer code, admission, call and comment counts, and the latest notice.
 */
public final class DataStore {
    public int code;
    public String admCount = "";
    public String admCallCount = "";
    public String commentCount = "";
    public String noticeTitle = "";
    public String noticeDate = "";
    public String noticeBody = "";
}
