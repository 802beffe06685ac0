// Stand-in for the obfuscated androidx.core.app.ActivityCompat (R8 name C.e_2): permission check and request.
package C;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime-permission helpers under their obfuscated names. */
public final class e_2 {

    private e_2() {
    }

    /** {@link ContextCompat#checkSelfPermission(Context, String)}: PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** {@link ActivityCompat#requestPermissions(Activity, String[], int)}. */
    public static void h(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
