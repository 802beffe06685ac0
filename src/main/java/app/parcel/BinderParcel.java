package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;

/**
 * Only a binder is parcelled, so describeContents reports no file descriptors.
 */
public class BinderParcel implements Parcelable {

    public ServiceCenterRowClickListener binder;

    public BinderParcel() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The binder is created on the first write and reused afterwards.
        synchronized (this) {
            // The lock keeps concurrent writes from creating two binders, so every parcel carries
            // the same one.
            if (binder == null) {
                binder = new DoctorSelector(this);
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }

    public static final Creator<BinderParcel> CREATOR = new CreatorFactory(23);

    /**
     * Receives a result; does nothing by default.
     */
    public void dispatchResult(int resultCode, Bundle resultData) {
    }
}
