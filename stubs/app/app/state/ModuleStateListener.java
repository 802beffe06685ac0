// Stand-in for a renamed play-services dynamite interface (imported as app.state.ModuleStateListener and implemented
// by DataRepository), with the methods DataRepository overrides.
package app.state;

import android.content.Context;

/** Module version lookups plus the size/state notifications DataRepository receives. */
public interface ModuleStateListener {

    /** Version of the module bundled with the app (0 = none). */
    int getLocalModuleVersion(Context context, String moduleName);

    /** Version of the module offered by Google Play services (0 = none). */
    int getRemoteModuleVersion(Context context, String moduleName, boolean preferRemote);

    void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

    void onStateChanged(int state, int oldState, int value, boolean flag);
}
