package http;

/**
 * HTTP request method of a server call; {@link #toString()} is the method name sent on the
 * connection.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
