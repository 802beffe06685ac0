package app.text;

import app.text2.ApiDateUtils;

/**
 * Shows numbers in Persian digits: every Latin digit of the text is replaced ("12:30" gives
 * "۱۲:۳۰"). Null gives "".
 */
public final class DigitConverter {

    private DigitConverter() {
    }

    public static String toPersianDigits(String text) {
        return text == null ? "" : ApiDateUtils.toPersianDigits(text);
    }
}
