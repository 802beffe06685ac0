/*
 * Bundles the settings that decide how text is laid out (a paint, a direction heuristic, a break
 * strategy and a hyphenation frequency) and gives them value semantics. equals compares the paint
 * attribute by attribute rather than by identity, and picks the locale list or the single locale
 * depending on the SDK level. hashCode and toString read the same attributes, and an instance can
 * be built from its parts or copied from a platform PrecomputedText.Params.
 */
package app.text;

import app.compat.LocaleListHelper;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    public final TextPaint textPaint;

    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    /**
     * The four values are stored as given. The paint is kept by reference, so later changes to it
     * change what equals, hashCode and toString see.
     */
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {

        if (Build.VERSION.SDK_INT >= 29) {

            DoctorSelector.buildParams(DoctorSelector.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks run in order: identity, type, the two ints, then paint attributes, locales,
        // typeface and direction. Any mismatch returns false at once.
        if (obj != this) {
            if (obj instanceof TextLayoutParams) {
                TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
                int i = Build.VERSION.SDK_INT;
                if (this.breakStrategy == textLayoutParams.breakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency) {
                    TextPaint textPaint = this.textPaint;
                    // Floats are compared with ==, so a NaN size never matches anything and 0.0
                    // matches -0.0.
                    if (textPaint.getTextSize() == textLayoutParams.textPaint.getTextSize() && textPaint.getTextScaleX() == textLayoutParams.textPaint.getTextScaleX() && textPaint.getTextSkewX() == textLayoutParams.textPaint.getTextSkewX() && textPaint.getLetterSpacing() == textLayoutParams.textPaint.getLetterSpacing() && textPaint.isElegantTextHeight() == textLayoutParams.textPaint.isElegantTextHeight() && TextUtils.equals(textPaint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) && textPaint.getFlags() == textLayoutParams.textPaint.getFlags()) {
                        // From API 24 the paint carries a locale list, compared through
                        // LocaleListHelper. Below that, only its single locale is compared.
                        if (i >= 24) {
                            LocaleList textLocales = textPaint.getTextLocales();
                            if (!LocaleListHelper.areEqual(textLayoutParams.textPaint.getTextLocales(), textLocales)) {
                                return false;
                            }
                        } else if (!textPaint.getTextLocale().equals(textLayoutParams.textPaint.getTextLocale())) {
                            return false;
                        }
                        // A null typeface equals only another null one. The direction heuristic is
                        // compared by identity, not by equals.
                        if (textPaint.getTypeface() == null ? textLayoutParams.textPaint.getTypeface() == null : textPaint.getTypeface().equals(textLayoutParams.textPaint.getTypeface())) {
                            return this.textDirection == textLayoutParams.textDirection;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same values equals compares except the font feature settings, and switches
        // between the locale list and the single locale at the same API level 24.
        TextDirectionHeuristic textDirectionHeuristic = this.textDirection;
        int i = Build.VERSION.SDK_INT;
        int hyphenation = this.hyphenationFrequency;
        int breaks = this.breakStrategy;
        TextPaint textPaint = this.textPaint;
        if (i >= 24) {
            return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(breaks), Integer.valueOf(hyphenation));
        }
        return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocale(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(breaks), Integer.valueOf(hyphenation));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.textPaint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        int i = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (i >= 24) {
            sb.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        // Variation settings appear only from API 26 and only in this text; equals and hashCode
        // ignore them.
        if (i >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values out of a platform params object. Unlike the other constructor, it
     * builds nothing for API 29.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
