// Stand-in for com.google.android.gms.dynamite.DynamiteModule.VersionPolicy (renamed app.remote.ModuleVersionPolicy),
// taking the tree's ModuleLoaderCallbacks in place of the library's internal IVersions.
package app.remote;

import android.content.Context;

/** Chooses between the local and the remote version of a dynamite module. */
public interface ModuleVersionPolicy {

    /** Looks up the versions of {@code moduleName} through {@code callbacks} and picks one. */
    ModuleSelection selectModule(Context context, String moduleName, ModuleLoaderCallbacks callbacks);
}
