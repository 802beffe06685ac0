/*
 * Typed stub around a remote binder, with all its behaviour inherited from RemoteProxy.
 */
package app.maps.proxy;

import app.remote2.RemoteProxy;

import android.os.IBinder;

public final class CameraUpdateFactoryProxy
extends RemoteProxy {
    public CameraUpdateFactoryProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
