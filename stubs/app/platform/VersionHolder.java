// Stand-in for kotlin-stdlib's SDK-level holder used to pick platform implementations (renamed
// platform.VersionHolder): sdkInt = Build.VERSION.SDK_INT.
package platform;

import android.os.Build;

/** Android SDK level of the device. */
public final class VersionHolder {

    /** {@link Build.VERSION#SDK_INT}. */
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private VersionHolder() {
    }
}
