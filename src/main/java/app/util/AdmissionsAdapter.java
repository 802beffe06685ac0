package app.util;

import android.content.Context;

/**
 * One-time set-up run by AppUtils.init: keeps the application context for the helpers that need
 * one before the Application class has set Global.appContext.
 */
public final class AdmissionsAdapter {

    /** The application context, once initialized. */
    public static Context appContext;

    private AdmissionsAdapter() {
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
