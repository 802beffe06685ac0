/*
 * Creates one DefaultParcelable when the class loads and exposes it both directly and as the sole
 * element of a one-element array.
 */
package app.remote2;

import app.util.DefaultParcelable;

public abstract class RemoteConstants {

    public static final DefaultParcelable defaultInstance;
    public static final DefaultParcelable[] defaultInstances;

    static {
        DefaultParcelable parcelable = new DefaultParcelable();
        defaultInstance = parcelable;
        defaultInstances = new DefaultParcelable[]{parcelable};
    }
}
