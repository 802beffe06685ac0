/*
 * Mutable holder for a code plus hint, message and title strings.
 */
package app.settings;

public final class DetailInfo {
    public int code;
    public String hint;
    public String message;
    public String title;
}
