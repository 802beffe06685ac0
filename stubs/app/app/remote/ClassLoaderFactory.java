// Stand-in for play-services' dynamite class-loader helper (library-internal; renamed app.remote.ClassLoaderFactory):
// from API 29 the module dex is loaded with a DelegateLastClassLoader.
package app.remote;

import android.os.Build;

import androidx.annotation.RequiresApi;

import dalvik.system.DelegateLastClassLoader;

/** Builds the class loader of the dynamite loader's dex. */
public final class ClassLoaderFactory {

    private ClassLoaderFactory() {
    }

    /** Prepares the factory before {@link #create}; nothing is needed outside the library. */
    public static void init() {
    }

    /** A loader for {@code dexPath} that looks in the dex before {@code parent}. */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static ClassLoader create(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
