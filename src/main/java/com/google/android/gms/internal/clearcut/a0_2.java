package com.google.android.gms.internal.clearcut;

/**
 * Result of one server call: the HTTP status {@link #a} (-1 when there is no network) and the
 * response body {@link #b} (null unless the status is 200). Kotlin code reads them as
 * {@code code} and {@code body}.
 */
public class a0_2 {

    /** HTTP status code. */
    public int a;

    /** Response body, or null. */
    public String b;

    public int getCode() {
        return a;
    }

    public void setCode(int code) {
        a = code;
    }

    public String getBody() {
        return b;
    }

    public void setBody(String body) {
        b = body;
    }
}
