package messages;

import android.content.Context;

/**
 * Turns an HTTP status code (or -1 for "no network") into the message shown in a screen's
 * message panel. Uses the same texts as ErrorDialog for the plain codes.
 */
public final class ErrorTextResolver {

    private ErrorTextResolver() {
    }

    public static String resolve(Context context, int code) {
        int textId;
        switch (code) {
            case -1:
                // No active network
                textId = 2131755368;
                break;
            case 401:
                textId = 2131755348;
                break;
            case 403:
                textId = 2131755351;
                break;
            case 404:
                // Nothing found
                textId = 2131755034;
                break;
            case 504:
                textId = 2131755050;
                break;
            default:
                // 500 and every other code: the generic failure text
                textId = 2131755366;
                break;
        }
        return context.getString(textId);
    }
}
