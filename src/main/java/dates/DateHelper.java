package dates;

import app.text2.ApiDateUtils;

/**
 * Date checks and conversions of the permit form. Dates are in display form: a solar date
 * "y/m/d", optionally after a weekday name.
 */
public final class DateHelper {

    private DateHelper() {
    }

    /**
     * True when the issue date is not after the expire date. An unset date (null or empty) is not
     * checked yet, so the range counts as valid.
     */
    public static boolean isValidRange(String issueDate, String expireDate) {
        if (issueDate == null || issueDate.length() == 0 || expireDate == null || expireDate.length() == 0) {
            return true;
        }
        return ApiDateUtils.notAfter(issueDate, expireDate);
    }

    /**
     * The Gregorian "y-MM-dd" form the permit API expects.
     */
    public static String toApiDate(String displayDate) {
        return ApiDateUtils.formatDateDashed(displayDate);
    }
}
