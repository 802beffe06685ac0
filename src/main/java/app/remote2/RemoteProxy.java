/*
 * Wraps a remote IBinder for the calling side. A request is built with newRequestParcel, which
 * writes the interface token; the caller then writes the arguments and passes the parcel, with a
 * call code, to one of the transact methods. Those methods make a blocking call, turn an exception
 * recorded in the reply into a thrown one, and recycle the request parcel in every case. transact,
 * transactReply and transactForResult behave the same and hand the reply to the caller to read and
 * recycle, while transactVoid recycles the reply itself.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {

    public final int variant;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor, int variant) {
        this.variant = variant;
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Every branch returns the same remote binder, whatever the variant.
        switch (this.variant) {
            case 0:
                return this.remote;
            case 1:
                return this.remote;
            case 2:
                return this.remote;
            default:
                return this.remote;
        }
    }

    /**
     * Flag 0 makes the call synchronous. readException rethrows anything the remote side recorded.
     * A RuntimeException from either step recycles the reply before propagating, and the finally
     * block recycles the request on every path.
     */
    public Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same steps and ownership as transact: the caller must recycle the returned reply.
     */
    public Parcel transactReply(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Both branches obtain a fresh parcel and write the descriptor token first. A receiving stub
     * that calls enforceInterface checks this token before reading any arguments.
     */
    public Parcel newRequestParcel() {
        switch (this.variant) {
            case 1:
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(descriptor);
                return request;
            default:
                Parcel request2 = Parcel.obtain();
                request2.writeInterfaceToken(descriptor);
                return request2;
        }
    }

    /**
     * Same steps and ownership as transact: the caller must recycle the returned reply.
     */
    public Parcel transactForResult(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * For calls with no result data. Both parcels are recycled in finally, so an exception from
     * readException still propagates after cleanup.
     */
    public void transactVoid(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
