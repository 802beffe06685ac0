/*
 * Value record for one doctor search result, also exposed through the app.doctors.Doctor
 * interface. equals checks the five reference fields null-safely, then the isServiceProvider flag,
 * and returns false at the first mismatch. hashCode folds the same six fields so that equal
 * records hash alike. spName, subExpertiseName, seoTitle and image each contribute 0 when null
 * rather than throwing.
 */
package B2;

import android.graphics.Bitmap;

import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorSearchOutputModel implements app.doctors.Doctor {

    public String spName;

    public String address;

    public String subExpertiseName;

    public String seoTitle;

    public Bitmap image;

    public boolean isServiceProvider;

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof DoctorSearchOutputModel)) {
            result = false;
        } else {
            DoctorSearchOutputModel otherModel = (DoctorSearchOutputModel)other;
            if (!Intrinsics.areEqual(this.spName, otherModel.spName)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.address, otherModel.address)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.subExpertiseName, otherModel.subExpertiseName)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.seoTitle, otherModel.seoTitle)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.image, otherModel.image)) {
                result = false;
            } else if (this.isServiceProvider != otherModel.isServiceProvider) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
   public final int hashCode() {
        int hash;
        if (this.spName == null) {
            hash = 0;
        } else {
            hash = this.spName.hashCode();
        }
        // address goes through DigitsFormatter.combineHash with the running value already
        // multiplied by 31.
        hash = DigitsFormatter.combineHash(this.address, hash * 31, 31);

        int fieldHash;
        if (this.subExpertiseName == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.subExpertiseName.hashCode();
        }
        // Each later field follows the same pattern: add its hash, or 0 for null, then multiply by
        // 31 before the next one.
        hash = (hash + fieldHash) * 31;

        if (this.seoTitle == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.seoTitle.hashCode();
        }
        hash = (hash + fieldHash) * 31;

        if (this.image == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.image.hashCode();
        }

        // The flag adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        // If the running sum before the last multiply is 0, true gives 1231.
        return ((hash + fieldHash) * 31 + (this.isServiceProvider ? 1231 : 1237));
   }

    @Override
   public final String toString() {

      StringBuilder builder = new StringBuilder();
      builder.append("DoctorSearchOutputModel(spName=");
      builder.append(this.spName);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", subExpertiseName=");
      builder.append(this.subExpertiseName);
      builder.append(", seoTitle=");
      builder.append(this.seoTitle);
      builder.append(", image=");
      builder.append(this.image);
      builder.append(", isServiceProvider=");
      builder.append(this.isServiceProvider);
      builder.append(')');

      return builder.toString();
   }
}
