/*
 * Receives incoming binder calls and routes them by a variant fixed at construction. Each variant
 * first hands codes above 0xFFFFFF to Binder's own handling and checks the interface token on all
 * lower codes. Variants 0 and 1 pass the remaining calls to the overridable handleTransaction.
 * Variant 2 unpacks the call arguments itself and hands code 8 on to the host's handler. Any other
 * variant treats this object as a B0_2 callback. Only the two-argument constructor registers the
 * descriptor with attachInterface.
 */
package app.rpc;

import app.remote2.ParcelHelper;

import app.signin.ParcelableItem;
import app.signin.ParcelableRecord;
import app.signin.ParcelableRequest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.B0_2;
import com.google.android.gms.internal.clearcut.s_2;

import app.common.ParcelableEntry;
import app.common.ParcelableSlot;

import app.util.ParcelableAccount;

import app.connection.ServiceConnectionHost;

import task.HostPostTask;

public abstract class RemoteStub extends Binder implements IInterface {

    public final int stubVariant;

    public RemoteStub(int variant) {
        stubVariant = variant;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (stubVariant) {
            case 0:
                // 16777215 is 0x00FFFFFF, Binder's last user call code, so higher codes are
                // framework codes and go to Binder first. A lower code must begin with this stub's
                // descriptor token, and enforceInterface throws SecurityException if the token
                // does not match.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // If Binder returns false for a high code, control still falls through to
                // handleTransaction without a token check.
                return handleTransaction(code, data, reply);
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(code, data, reply);
            case 2: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }

                // Each case reads its arguments in the order the sender wrote them, calls
                // finishRead, and then writes the no-exception header, so the caller's
                // readException succeeds.
                switch (code) {
                    case 3:
                        ParcelableAccount account = (ParcelableAccount) ParcelHelper.readParcelable(data, ParcelableAccount.CREATOR);
                        ParcelableRecord record = (ParcelableRecord) ParcelHelper.readParcelable(data, ParcelableRecord.CREATOR);
                        ParcelHelper.finishRead(data);
                        reply.writeNoException();
                        return true;
                    case 4:
                        Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        ParcelHelper.finishRead(data);
                        reply.writeNoException();
                        return true;
                    case 6:
                        Status status2 = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        ParcelHelper.finishRead(data);
                        reply.writeNoException();
                        return true;
                    case 7:
                        Status status3 = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount resultAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                        ParcelHelper.finishRead(data);
                        reply.writeNoException();
                        return true;
                    case 8:
                        ParcelableRequest request = (ParcelableRequest) ParcelHelper.readParcelable(data, ParcelableRequest.CREATOR);
                        ParcelHelper.finishRead(data);
                        // The cast requires this stub to be a ServiceConnectionHost and throws
                        // ClassCastException otherwise. The request is wrapped in a HostPostTask
                        // with 9 and false, and posted to the host's handler instead of being run
                        // here.
                        ServiceConnectionHost host = (ServiceConnectionHost) this;
                        HostPostTask transaction;
                        transaction = new HostPostTask(host, request, 9, false);

                        host.handler.post(transaction);
                        reply.writeNoException();
                        return true;
                    case 9:
                        ParcelableItem resultItem = (ParcelableItem) ParcelHelper.readParcelable(data, ParcelableItem.CREATOR);
                        ParcelHelper.finishRead(data);
                        reply.writeNoException();
                        return true;
                    // Unknown codes return false, which marks the transaction as not handled.
                    default:
                        return false;
                }
            }
            default: {
                boolean handled;

                // Unlike the other variants, a high code that Binder handles skips the switch and
                // reaches the final return true. A low code must pass the token check and then
                // always goes through the switch.
                if (code > 16777215) {
                    handled = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                    handled = false;
                }

                if (!handled) {
                    Status status;
                    // This cast requires the stub to be a B0_2 instance and throws
                    // ClassCastException otherwise.
                    B0_2 callback = (B0_2) this;
                    switch (code) {
                        case 1:
                            Status status4 = (Status) s_2.a(data, Status.CREATOR);
                            // Only code 1 completes normally: it passes the status to callback.c.P
                            // and breaks out to return true.
                            callback.c.P(status4);
                            break;

                        case 2:
                            Status status5 = (Status) s_2.a(data, Status.CREATOR);
                            // Codes 2 to 9 read their arguments and then throw
                            // UnsupportedOperationException out of onTransact.
                            throw new UnsupportedOperationException();

                        case 3:
                            Status status6 = (Status) s_2.a(data, Status.CREATOR);
                            data.readLong();
                            throw new UnsupportedOperationException();

                        case 4:
                            Status status7 = (Status) s_2.a(data, Status.CREATOR);
                            throw new UnsupportedOperationException();

                        case 5:
                            Status status8 = (Status) s_2.a(data, Status.CREATOR);
                            data.readLong();
                            throw new UnsupportedOperationException();

                        case 6:
                            status = (Status) s_2.a(data, Status.CREATOR);
                            ParcelableSlot[] data2 = (ParcelableSlot[]) data.createTypedArray(ParcelableSlot.CREATOR);
                            throw new UnsupportedOperationException();

                        case 7:
                            DataHolder dataHolder = (DataHolder) s_2.a(data, DataHolder.CREATOR);
                            throw new UnsupportedOperationException();

                        case 8:
                            status = (Status) s_2.a(data, Status.CREATOR);
                            ParcelableEntry contentProviderRecord = (ParcelableEntry) s_2.a(data, ParcelableEntry.CREATOR);
                            throw new UnsupportedOperationException();

                        case 9:
                            status = (Status) s_2.a(data, Status.CREATOR);
                            ParcelableEntry contentProviderRecord2 = (ParcelableEntry) s_2.a(data, ParcelableEntry.CREATOR);
                            throw new UnsupportedOperationException();

                        default:
                            return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * This default, used by variants 0 and 1, reports every code as unhandled. A subclass returns
     * true after writing the reply for the codes it serves.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        switch (stubVariant) {
            case 0:
                return this;
            case 1:
                return this;
            case 2:
                return this;
            default:
                return this;
        }
    }

    /**
     * Both branches call attachInterface, so a queryLocalInterface lookup with this descriptor in
     * the same process returns this object. The one-argument constructor skips this step.
     */
    public RemoteStub(String interfaceDescriptor, int variant) {
        stubVariant = variant;
        switch (variant) {
            case 1:
                attachInterface(this, interfaceDescriptor);
                break;
            default:
                attachInterface(this, interfaceDescriptor);
                break;
        }
    }
}
