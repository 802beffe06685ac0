// Stand-in for play-services' internal parcel helper (renamed app.base.ParcelWriter): writeInterface writes an
// interface's binder, or null.
package app.base;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel writing helpers of the binder proxies. */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** Writes {@code value}'s binder as a strong binder, or null when {@code value} is null. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
