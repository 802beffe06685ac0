/*
 * Client stub whose calls each return another typed stub for a binder that the remote side sends
 * back. Each method sends a request through RemoteProxy and reads one strong binder from the
 * reply. A null binder becomes null. A same-process object found by queryLocalInterface is used
 * directly when it has the expected type. Anything else is wrapped in a new proxy built with the
 * matching interface descriptor.
 */
package app.maps.proxy;

import app.base.BitmapDescriptorFactoryDelegate;
import app.base.BitmapDescriptorFactoryProxy;
import app.base.ParcelWriter;
import app.remote2.RemoteProxy;

import wrapper.ObjectHandle;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapsInitializerProxy
extends RemoteProxy {
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        // Sends an empty request as transaction 4 and reads the factory binder from the reply.
        Parcel parcel = this.transactReply(this.newRequestParcel(), 4);
        IBinder binder = parcel.readStrongBinder();
        CameraUpdateFactoryProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            // A binder living in this process answers queryLocalInterface with its own object,
            // which is returned directly; any other answer, including null for a remote binder,
            // gets a new proxy.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (iInterface instanceof CameraUpdateFactoryProxy) {
                proxy = (CameraUpdateFactoryProxy)iInterface;
            } else {
                proxy = new CameraUpdateFactoryProxy(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 2);
            }
        }
        // The reply is recycled only after the binder has been read, and the returned proxy does
        // not reference the parcel.
        parcel.recycle();
        return proxy;
    }

    public final MapFragmentProxy newMapFragment(ObjectHandle objectHandle) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        // The handle is written as an interface binder before the call, which uses transaction 2.
        ParcelWriter.writeInterface(parcel, objectHandle);
        Parcel reply = this.transactReply(parcel, 2);
        IBinder binder = reply.readStrongBinder();
        MapFragmentProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            proxy = iInterface instanceof MapFragmentProxy ? (MapFragmentProxy)iInterface : new MapFragmentProxy(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 2);
        }
        reply.recycle();
        return proxy;
    }

    public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException {
        Parcel parcel = this.transactReply(this.newRequestParcel(), 5);
        IBinder binder = parcel.readStrongBinder();
        BitmapDescriptorFactoryDelegate delegate;
        if (binder == null) {
            delegate = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // Checks against the delegate interface rather than the proxy class, so any local
            // implementation of it is accepted.
            if (iInterface instanceof BitmapDescriptorFactoryDelegate) {
                delegate = (BitmapDescriptorFactoryDelegate)iInterface;
            } else {
                delegate = new BitmapDescriptorFactoryProxy(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 2);
            }
        }
        parcel.recycle();
        return delegate;
    }

    public MapsInitializerProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
