// Stand-in for com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult under the names AppUtils
// uses (renamed app.remote.ModuleStatus): state = localVersion, remoteVersion, result = selection.
package app.remote;

/** Result of ModuleResolver.resolveStatus. */
public class ModuleStatus {

    /** Local module version (0 = none). */
    public int state;
    /** Remote module version (0 = none). */
    public int remoteVersion;
    /** Which version to load: -1 local, 1 remote, 0 none. */
    public int result;

    public ModuleStatus() {
    }
}
