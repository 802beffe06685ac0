// Stand-in for an R8-merged Parcelable.Creator (R8 name android.support.v4.media.session.a_2): the int picks the
// merged creator; 8 = ActivityResult.CREATOR and 9 = IntentSenderRequest.CREATOR (androidx.activity.result, here
// the tree's copies in app.activityresult). Each reads back what the class's writeToParcel wrote.
package android.support.v4.media.session;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.activityresult.ActivityResult;
import app.activityresult.IntentSenderRequest;

/** Parcel creator of the activity-result classes under its obfuscated name. */
@SuppressWarnings("rawtypes")
public final class a_2 implements Parcelable.Creator {

    /** Which creator this is: 8 ActivityResult, 9 IntentSenderRequest. */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 8: {
                int resultCode = parcel.readInt();
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(data, resultCode);
            }
            case 9: {
                IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intent fillInIntent = parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues);
            }
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new ActivityResult[size];
            case 9:
                return new IntentSenderRequest[size];
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }
}
