// Stand-in for an R8-merged Parcelable.Creator (renamed creators.CreatorFactory); kind 23 creates the tree's copy of
// android.support.v4.os.ResultReceiver (app.parcel.BinderParcel). A BinderParcel read back from a parcel is a fresh
// local receiver: the remote binder is read and dropped, since the tree's copy has no remote-side constructor.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BinderParcel;

/** Creator of the merged Parcelable classes, chosen by kind. */
@SuppressWarnings("rawtypes")
public final class CreatorFactory implements Parcelable.Creator {

    /** Which class this creator builds (23 = BinderParcel). */
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (kind == 23) {
            source.readStrongBinder();
            return new BinderParcel();
        }
        throw new IllegalStateException("Unknown creator kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 23) {
            return new BinderParcel[size];
        }
        throw new IllegalStateException("Unknown creator kind " + kind);
    }
}
