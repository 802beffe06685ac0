/*
 * Parcelable pair of an activity result code and an optional Intent, with a readable toString.
 */
package app.activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new a_2(8);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent intent, int resultCode) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String valueOf;
        // Codes -1 and 0 print as RESULT_OK and RESULT_CANCELED, matching Activity's constants;
        // any other code prints as a number. For example, resultCode 5 with no data gives
        // ActivityResult{resultCode=5, data=null}.
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i2 = this.resultCode;
        if (i2 != -1) {
            valueOf = i2 != 0 ? String.valueOf(i2) : "RESULT_CANCELED";
        } else {
            valueOf = "RESULT_OK";
        }
        sb.append(valueOf);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order is resultCode, then a 0/1 presence flag, then the intent only when the flag
        // is 1. The CREATOR must read the fields back in this same order.
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // a flag tells the reader whether an intent follows
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
