package app.support;

import android.content.Context;

import messages.ErrorTextResolver;

/**
 * The message a list dialog shows when its list could not be loaded, from the HTTP status code
 * (-1 = no network); the same texts as ErrorTextResolver.
 */
public final class CompatHelper {

    private CompatHelper() {
    }

    public static String getStatusMessage(Context context, int code) {
        return ErrorTextResolver.resolve(context, code);
    }
}
