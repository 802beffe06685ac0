package common;

import android.content.Context;

/**
 * Holder of the application context for package look-ups (ConnectionTracker) with one shared
 * instance (AdmissionController mode 3).
 */
public final class DialogButtonListener {
    public static final DialogButtonListener instance = new DialogButtonListener(null);

    // Null only in the shared instance
    public final Context appContext;

    private DialogButtonListener(Context appContext) {
        this.appContext = appContext;
    }

    public static DialogButtonListener from(Context context) {
        Context app = context.getApplicationContext();
        return new DialogButtonListener(app != null ? app : context);
    }
}
