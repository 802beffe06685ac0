// Stand-in for com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions (renamed
// app.remote.ModuleLoaderCallbacks): the local and remote versions of a dynamite module. Implementors
// (DataRepository) write getLocalModuleVersion/getRemoteModuleVersion; callers (AppUtils, ApiDateUtils) read
// them as getLocalVersion/getRemoteVersion.
package app.remote;

import android.content.Context;

/** Tells the local and the remote version of a dynamite module (0 = none). */
public interface ModuleLoaderCallbacks {

    /** Version of {@code moduleName} bundled locally. */
    int getLocalModuleVersion(Context context, String moduleName);

    /** Version of {@code moduleName} offered by the remote loader. */
    int getRemoteModuleVersion(Context context, String moduleName, boolean preferRemote);

    /** Same as {@link #getLocalModuleVersion}. */
    default int getLocalVersion(Context context, String moduleName) {
        return getLocalModuleVersion(context, moduleName);
    }

    /** Same as {@link #getRemoteModuleVersion}. */
    default int getRemoteVersion(Context context, String moduleName, boolean preferRemote) {
        return getRemoteModuleVersion(context, moduleName, preferRemote);
    }
}
