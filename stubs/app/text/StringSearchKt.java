// Stand-in for a renamed kotlin.text.StringsKt (imported as text.StringSearchKt / T1.StringSearchKt): the string
// helpers the callers use, each handing on to the real one; formatTime is the app's own time cut.
package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin string helpers under the names the callers use. */
public final class StringSearchKt {

    private StringSearchKt() {
    }

    /** {@code StringsKt.trim(CharSequence)}: strips leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Same as {@link #trim(CharSequence)}. */
    public static CharSequence trimText(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** {@code StringsKt.split(text, delimiters, false, 0)}. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** {@code StringsKt.indexOf(text, string, startIndex, ignoreCase)}. */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /**
     * {@code indexOf$default}: {@code indexOf} with the arguments marked in {@code mask} left at their defaults
     * (2 = startIndex 0, 4 = ignoreCase false).
     */
    public static int indexOfDefault(CharSequence text, String string, int startIndex, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /**
     * True when the first {@code length} characters of {@code prefix} equal those of {@code text} from
     * {@code textOffset} ({@code StringsKt.regionMatchesImpl(prefix, 0, text, textOffset, length, ignoreCase)}).
     */
    public static boolean regionMatchesImpl(CharSequence prefix, CharSequence text, int textOffset, int length,
            boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(prefix, 0, text, textOffset, length, ignoreCase);
    }

    /**
     * Shortens a server time such as "08:30:00" to "08:30" (hours and minutes); other strings come back trimmed.
     * Guess from the use: the "Time" of an admission slot shown on the day list.
     */
    public static String formatTime(String time) {
        String trimmed = StringsKt.trim(time).toString();
        if (trimmed.length() > 5 && trimmed.charAt(2) == ':' && trimmed.charAt(5) == ':') {
            return trimmed.substring(0, 5);
        }
        return trimmed;
    }
}
