/*
 * Client-side binder proxy with two calls that build the same request and differ only in
 * transaction code, 2 or 3. Each writes apiClient, url, timeoutMs and callback in that order,
 * which the receiving side must read back in the same order, then turns the reply's strong binder
 * into an ObjectHandle.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectHandle;
import app.dynamic.ObjectWrapper;
import app.remote2.RemoteProxy;
import app.rpc.ParcelHelper;

public final class RemoteServiceProxy extends RemoteProxy {
    public final ObjectHandle fetchWithCallback(ObjectWrapper apiClient, String url, int timeoutMs, ObjectWrapper callback) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeWrapper(data, apiClient);
        data.writeString(url);
        data.writeInt(timeoutMs);
        ParcelHelper.writeWrapper(data, callback);
        Parcel reply = transactForResult(data, 2);
        ObjectHandle result = ObjectWrapper.fromBinder(reply.readStrongBinder());
        // The reply parcel is recycled only after the binder has been read from it, since a
        // recycled parcel must not be read.
        reply.recycle();
        return result;
    }

    public final ObjectHandle fetchWithRetry(ObjectWrapper apiClient, String url, int timeoutMs, ObjectWrapper callback) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeWrapper(data, apiClient);
        data.writeString(url);
        data.writeInt(timeoutMs);
        ParcelHelper.writeWrapper(data, callback);
        Parcel reply = transactForResult(data, 3);
        ObjectHandle result = ObjectWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteServiceProxy(IBinder target, String descriptor, int serviceId) {
        super(target, descriptor, serviceId);
    }
}
