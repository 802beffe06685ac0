/*
 * Shares two fixed arrays of attribute resource IDs as constants for other code.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {2130969217, 2130969633};
    public static final int[] textAttrs = {16842931, 2130969233, 2130969234, 2130969235, 2130969284, 2130969294, 2130969295};
}
