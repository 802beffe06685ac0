// Stand-in for another renamed com.google.android.gms.dynamite.DynamiteModule.VersionPolicy (imported as
// app.remote.ModuleResolver by AppUtils): resolveStatus = selectModule, with the result as ModuleStatus.
package app.remote;

import android.content.Context;

/** Chooses between the local and the remote version of a dynamite module. */
public interface ModuleResolver {

    /** Looks up the versions of {@code moduleName} through {@code callbacks} and picks one. */
    ModuleStatus resolveStatus(Context context, String moduleName, ModuleLoaderCallbacks callbacks);
}
