/*
 * Mutable holder for a code plus message and title strings.
 */
package app.settings;

public final class ResultInfo {
    public int code;
    public String message;
    public String title;
}
