// Stand-in for play-services-maps' binder interface IBitmapDescriptorFactoryDelegate (library-internal), under the
// name the tree's copy of the maps initializer proxy (app.maps.proxy.MapsInitializerProxy) uses.
package app.base;

import android.os.IInterface;

/** Binder interface of the maps bitmap-descriptor factory. */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
