/*
 * Typed stub for a remote binder, built by MapsInitializerProxy.newMapFragment.
 */
package app.maps.proxy;

import app.remote2.RemoteProxy;

import android.os.IBinder;

public final class MapFragmentProxy
extends RemoteProxy {
    public MapFragmentProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
