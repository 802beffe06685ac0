package app.format;

import app.text2.ApiDateUtils;

/**
 * Money input clean-up: the digits of an amount as typed, grouping separators and any other
 * characters dropped, Persian digits turned into Latin ones ("۱,۰۰۰" gives "1000").
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    public static String keepDigitsOnly(String amount) {
        return ApiDateUtils.toLatinDigits(amount).replaceAll("[^0-9]", "");
    }
}
