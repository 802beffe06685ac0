/*
 * Provides case-sensitive or case-insensitive region matching and replacement of every literal
 * occurrence of a substring, both built on String methods and StringSearchKt.indexOf.
 */
package text;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringsKt extends StringsBase {
    public static final boolean regionMatches(String str, String other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Compares str from offset 0 with other from otherOffset for length characters; a region
        // that falls outside either string yields false.
        return !ignoreCase ? str.regionMatches(0, other, otherOffset, length) : str.regionMatches(ignoreCase, 0, other, otherOffset, length);
    }

    public static String replace(String str, String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        int firstIndex = StringSearchKt.indexOf(str, oldValue, 0, false);
        if (firstIndex < 0) {
            return str;
        }
        int length = oldValue.length();
        // Advance by at least one character so an empty oldValue still makes progress
        int step = 1;
        if (length >= 1) {
            step = length;
        }
        // Capacity for a single replacement; a negative sum means int overflow, which is reported
        // as OutOfMemoryError.
        int newLength = (str.length() - length) + newValue.length();
        if (newLength < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(newLength);
        int index = firstIndex;
        int start = 0;
        // Example: replace(aXbX, X, YY) finds 1, appends a and YY, finds 3, appends b and YY, then
        // appends the empty tail, giving aYYbYY.
        do {
            sb.append(str, start, index);
            sb.append(newValue);
            start = index + length;
            // Stops once a match sits at or past the end, so the next search never starts beyond
            // the string.
            if (index >= str.length()) {
                break;
            }
            index = StringSearchKt.indexOf(str, oldValue, index + step, false);
        } while (index > 0);
        sb.append((CharSequence) str, start, str.length());
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
