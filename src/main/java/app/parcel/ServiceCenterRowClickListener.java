package app.parcel;

import android.os.IInterface;

/**
 * Binder interface of a parcelled result receiver (BinderParcel): the remote side sends results
 * to it through {@link #asBinder()}.
 */
public interface ServiceCenterRowClickListener extends IInterface {
}
