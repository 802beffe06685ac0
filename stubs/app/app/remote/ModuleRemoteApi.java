// Stand-in for the binder interface of the play-services dynamite loader (library-internal IDynamiteLoader, renamed
// app.remote.ModuleRemoteApi): the calls DataRepository makes on it.
package app.remote;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Remote dynamite loader: raw transactions and the module query. */
public interface ModuleRemoteApi {

    /** A new request parcel with the interface token written. */
    Parcel obtainData();

    /** Sends {@code data} as transaction {@code code} and returns the reply (the caller recycles it). */
    Parcel transact(Parcel data, int code) throws RemoteException;

    /** Queries module {@code moduleName}; the reply wraps a Cursor whose column 0 is the version. */
    IObjectWrapper queryModule(IObjectWrapper context, String moduleName, boolean preferRemote, Long startTime)
            throws RemoteException;
}
