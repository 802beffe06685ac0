// Stand-in for play-services' internal parcel helper that writes a binder interface (library-internal; renamed
// app.rpc.ParcelHelper).
package app.rpc;

import android.os.IInterface;
import android.os.Parcel;

/** Writes binder interfaces into request parcels. */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    /** Writes {@code value}'s binder, or a null binder when {@code value} is null. */
    public static void writeBinder(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
