/*
 * Immutable value record for one visit fee option: all four fields are final and set only by the
 * constructor. equals compares the two ints first, then title and description null-safely.
 * hashCode and toString use the same four fields.
 */
package B2;

import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class VisitFeeModel {
    public final int visitFeeId;
    public final int fee;
    public final String title;
    public final String description;

   /**
    * Arguments are taken in field order with no checks, so a null title or description is stored
    * as given.
    */
   public VisitFeeModel(int visitFeeId, int fee, String title, String description) {
      this.visitFeeId = visitFeeId;
      this.fee = fee;
      this.title = title;
      this.description = description;
   }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof VisitFeeModel)) {
            result = false;
        } else {
            VisitFeeModel otherModel = (VisitFeeModel) other;
            if (this.visitFeeId != otherModel.visitFeeId) {
                result = false;
            } else if (this.fee != otherModel.fee) {
                result = false;
            } else if (!Intrinsics.areEqual(this.title, otherModel.title)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.description, otherModel.description)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Example: visitFeeId 3 and fee 500 give (3*31 + 500)*31 = 593*31 = 18383 before title is
        // folded in.
        int hash = (this.visitFeeId * 31 + this.fee) * 31;
        hash = DigitsFormatter.combineHash(this.title, hash, 31);
        // description is dereferenced, so a null description makes hashCode throw
        // NullPointerException even though equals accepts it.
        return this.description.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VisitFeeModel(visitFeeId=");
        builder.append(this.visitFeeId);
        builder.append(", fee=");
        builder.append(this.fee);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(')');
        return builder.toString();
    }
}
