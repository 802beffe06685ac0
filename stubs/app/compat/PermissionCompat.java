// Stand-in for a renamed androidx.core.app.ActivityCompat (imported as compat.PermissionCompat /
// app.permission.PermissionCompat): permission check and request.
package compat;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime-permission helpers. */
public final class PermissionCompat {

    private PermissionCompat() {
    }

    /** {@link ContextCompat#checkSelfPermission(Context, String)}: PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** {@link ActivityCompat#requestPermissions(Activity, String[], int)}. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
