// Stand-in for play-services-maps' client proxy of IBitmapDescriptorFactoryDelegate (library-internal), built on the
// tree's binder proxy base app.remote2.RemoteProxy like the other proxies in app.maps.proxy.
package app.base;

import android.os.IBinder;

import app.remote2.RemoteProxy;

/** Client side of the maps bitmap-descriptor factory binder; adds no transactions beyond RemoteProxy. */
public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {

    public BitmapDescriptorFactoryProxy(IBinder binder, String descriptor, int variant) {
        super(binder, descriptor, variant);
    }
}
