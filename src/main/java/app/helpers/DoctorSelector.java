package app.helpers;

import android.content.Context;

import net.fensalix.fensalix.R;

/**
 * Message texts of server results for the timed message dialog (TimerDialog) when it is given a
 * result code and no text.
 */
public final class DoctorSelector {

    private DoctorSelector() {
    }

    /** The message for an HTTP status (-1 = no network); the generic refusal text otherwise. */
    public static String getMessageForCode(Context context, int code) {
        int text;
        switch (code) {
            case -1:
                text = R.string.home_wifi;
                break;
            case 200:
            case 201:
            case 204:
                text = R.string.result_done;
                break;
            case 400:
                text = R.string.error_bad_request;
                break;
            case 401:
                text = R.string.error_unauthorized;
                break;
            case 403:
                text = R.string.error_forbidden;
                break;
            case 404:
                text = R.string.error_not_found;
                break;
            case 500:
                text = R.string.error_server;
                break;
            case 504:
                text = R.string.error_gateway_timeout;
                break;
            default:
                text = R.string.error_server_refused;
                break;
        }
        return context.getString(text);
    }
}
