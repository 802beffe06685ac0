package app.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Helpers for PrecomputedText parameters (API 29+): a Params.Builder for a paint and building it.
 */
public final class DoctorSelector {

    private DoctorSelector() {
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
