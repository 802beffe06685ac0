/*
 * Value record for one clinic search result, also usable through the app.doctors.ClinicDoctor
 * interface it implements. equals compares the six fields in declaration order with null-safe
 * checks and stops at the first difference. hashCode mixes the same six fields, so equal objects
 * hash alike.
 */
package B2;

import android.graphics.Bitmap;

import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ClinicSearchOutputModel implements app.doctors.ClinicDoctor {

    public String supervisorId;

    public String sectionId;

    public String fullName;

    public String address;

    public String expertiseName;

    public Bitmap image;

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof ClinicSearchOutputModel)) return false;

        boolean result;
        ClinicSearchOutputModel otherModel = (ClinicSearchOutputModel)other;
        if (!Intrinsics.areEqual(this.supervisorId, otherModel.supervisorId)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.sectionId, otherModel.sectionId)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.fullName, otherModel.fullName)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.address, otherModel.address)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.expertiseName, otherModel.expertiseName)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.image, otherModel.image)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // supervisorId is dereferenced directly, so it must be non-null here even though equals
        // accepts null. The next four strings go through DigitsFormatter.combineHash with the
        // running value and 31.
        int hash = this.supervisorId.hashCode() * 31;
        hash = DigitsFormatter.combineHash(this.sectionId, hash, 31);
        hash = DigitsFormatter.combineHash(this.fullName, hash, 31);
        hash = DigitsFormatter.combineHash(this.address, hash, 31);
        hash = DigitsFormatter.combineHash(this.expertiseName, hash, 31);

        Bitmap bitmap = this.image;
        int imageHash;
        // A null image adds 0, and the image hash is added last without a further multiply by 31.
        if (bitmap == null) {
            imageHash = 0;
        } else {
            imageHash = bitmap.hashCode();
        }

        return hash + imageHash;
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("ClinicSearchOutputModel(supervisorID=");
        builder.append(this.supervisorId);
        builder.append(", sectionId=");
        builder.append(this.sectionId);
        builder.append(", fullName=");
        builder.append(this.fullName);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", expertiseName=");
        builder.append(this.expertiseName);
        // The labels supervisorID and imageUrl differ from the field names, and this part prints
        // the Bitmap's own toString.
        builder.append(", imageUrl=");
        builder.append(this.image);
        builder.append(')');

        return builder.toString();
    }
}
