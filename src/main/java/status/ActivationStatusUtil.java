package status;

/**
 * Turns the app's 1-based request, list and status codes into the 0-based index the screens and
 * tasks switch on: every method returns {@code code - 1} (for example activation request 27 is
 * handled as case 26, and request code 2 as case 1).
 */
public final class ActivationStatusUtil {

    private ActivationStatusUtil() {
    }

    /** The 0-based index of a 1-based code. */
    public static int toIndex(int code) {
        return code - 1;
    }

    /** Same as {@link #toIndex(int)}. */
    public static int toCode(int code) {
        return toIndex(code);
    }

    /** Same as {@link #toIndex(int)}. */
    public static int codeOf(int code) {
        return toIndex(code);
    }

    /** Same as {@link #toIndex(int)}. */
    public static int normalizeCode(int code) {
        return toIndex(code);
    }

    /** Same as {@link #toIndex(int)}. */
    public static int ordinal(int code) {
        return toIndex(code);
    }

    /** Same as {@link #toIndex(int)}. */
    public static int ordinalOf(int code) {
        return toIndex(code);
    }

    /** Same as {@link #toIndex(int)}. */
    public static int statusIndex(int code) {
        return toIndex(code);
    }

    /** Same as {@link #toIndex(int)}. */
    public static int getActivationStatus(int code) {
        return toIndex(code);
    }
}
