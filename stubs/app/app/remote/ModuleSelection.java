// Stand-in for com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult (renamed
// app.remote.ModuleSelection): alias subclass; fields localVersion, remoteVersion, selection.
package app.remote;

import com.google.android.gms.dynamite.DynamiteModule;

/** Result of a module version policy: the two versions and which one to load (-1 local, 1 remote, 0 none). */
public class ModuleSelection extends DynamiteModule.VersionPolicy.SelectionResult {

    public ModuleSelection() {
    }
}
