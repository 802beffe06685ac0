// Stand-in for the dynamite module's dex class loader (renamed app.remote.ModuleClassLoader): alias subclass of
// dalvik.system.PathClassLoader.
package app.remote;

import dalvik.system.PathClassLoader;

/** Loads classes from the dynamite loader's dex path. */
public class ModuleClassLoader extends PathClassLoader {

    public ModuleClassLoader(String dexPath, ClassLoader parent) {
        super(dexPath, parent);
    }
}
