package shared;

/**
 * The home page banner texts from api/users/links ("baner_Home_Page"). statusCode is always set.
 */
public final class HomeBanner {
    public int statusCode;
    public String title = "";
    public String description = "";
    public String subDescription = "";
}
