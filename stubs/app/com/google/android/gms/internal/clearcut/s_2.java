// Stand-in for the obfuscated play-services parcel reader helper (R8 name
// com.google.android.gms.internal.clearcut.s_2; library-internal): reads a nullable Parcelable written with a
// presence flag.
package com.google.android.gms.internal.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the binder stubs. */
public final class s_2 {

    private s_2() {
    }

    /** Reads the presence int, then the object with {@code creator}; null when the flag is 0. */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
