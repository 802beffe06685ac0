// Stand-in for the static state and loader helpers of play-services' DynamiteModule (library-internal; renamed
// app.remote.DynamiteModuleLoader), as the tree's copy of the remote-version lookup (app.remote3.DataRepository)
// reads them. The version query hands on to the public DynamiteModule.getRemoteVersion; the library's private
// binder to the remote loader is not reachable, so getRemoteApi gives null (the caller then reports version 0).
package app.remote;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.dynamite.DynamiteModule;

/** Dynamite loader state: which loader to use and the helpers that query it. */
public final class DynamiteModuleLoader {

    /** Whether the V2 loader is used; null until decided. */
    public static Boolean useV2;

    /** Set when the V2 loader must not be used. */
    public static boolean v2Disabled;

    /** Dex path of the remote loader, as reported by the last version query; null when unknown. */
    public static String dexPath;

    /** Start time of the load running on this thread. */
    public static final ThreadLocal<Long> startTime = new ThreadLocal<>();

    /** Cursor holder of the load running on this thread. */
    public static final ThreadLocal<CursorHolder> cursorHolder = new ThreadLocal<>();

    /** The installed V2 loader binder, or null. */
    public static IBinder loaderV2;

    /** Minimum Google Play services version that has a dynamite loader. */
    private static final int MIN_LOADER_VERSION = 10000000;

    private DynamiteModuleLoader() {
    }

    /** Instantiates the V2 loader from {@code loader} and keeps its binder. */
    public static synchronized void installLoader(ClassLoader loader) throws RemoteLoadException {
        try {
            loaderV2 = (IBinder) loader.loadClass("com.google.android.gms.dynamiteloader.DynamiteLoaderV2")
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RemoteLoadException("Failed to instantiate dynamite loader", e);
        }
    }

    /** Whether Google Play services is installed in a version that can load dynamite modules. */
    public static boolean isLoaderAvailable(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, MIN_LOADER_VERSION) == 0;
    }

    /** The remote version of {@code moduleName} ({@link DynamiteModule#getRemoteVersion}); 0 when none. */
    public static int queryRemoteVersion(Context context, String moduleName, boolean preferRemote,
            boolean requestDexPath) throws RemoteLoadException {
        try {
            return DynamiteModule.getRemoteVersion(context, moduleName);
        } catch (RuntimeException e) {
            throw new RemoteLoadException("Failed to retrieve remote module version.", e);
        }
    }

    /** The binder interface of the V1 remote loader; not reachable outside the library, so null. */
    public static ModuleRemoteApi getRemoteApi(Context context) {
        return null;
    }
}
