// Stand-in for R8-merged library statics imported as app.text2.CameraHelper: the null checks and equality of
// com.google.android.gms.common.internal.Preconditions / Objects (and kotlin Intrinsics), and the DropBox crash
// hook of the play-services dynamite loader.
package app.text2;

import android.content.Context;

import java.util.Objects;

/** Null checks and equality under the names the library copies use. */
public final class CameraHelper {

    private CameraHelper() {
    }

    /** Throws NullPointerException when {@code value} is null (Preconditions.checkNotNull). */
    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    /** Same as {@link #checkNotNull(Object)}, for the object given; returns it. */
    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    /** Null check of the camera right before the caller releases it. */
    public static void closeCamera(Object camera) {
        Objects.requireNonNull(camera);
    }

    /** Null-safe equality (gms Objects.equal). */
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Crash hook of the module loader (play-services CrashUtils). The app keeps no DropBox crash reports, so this
     * stand-in reports nothing. Returns whether anything was reported.
     */
    public static boolean addErrorToDropBox(Context context) {
        return false;
    }
}
