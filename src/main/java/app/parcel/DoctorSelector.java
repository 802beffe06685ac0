package app.parcel;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * The binder a BinderParcel writes into a parcel: a call with transaction code 1 carries a result
 * code and an optional Bundle, which are handed to the parcel's dispatchResult.
 */
public final class DoctorSelector extends Binder implements ServiceCenterRowClickListener {

    /** Interface token of the result binder. */
    public static final String DESCRIPTOR = "app.parcel.ResultReceiver";

    public final BinderParcel target;

    public DoctorSelector(BinderParcel target) {
        this.target = target;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            target.dispatchResult(resultCode, resultData);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
