package app.params;

/**
 * One name and value of a URL-encoded form body (the token request's UserName, Password and
 * grant_type).
 */
public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
