/*
 * Groups one day's admissions under a day and a date string and gives the group value equality.
 * equals compares day, date and the list null-safely, and the list comparison goes element by
 * element in order. hashCode combines the same three fields.
 */
package B2;

import java.util.ArrayList;

import app.ui.listeners.DigitsFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class DayAdmissionModel {

   public String day;

   public String date;

   public ArrayList admissions;

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof DayAdmissionModel)) return false;

       DayAdmissionModel otherModel = (DayAdmissionModel)other;
       if (!Intrinsics.areEqual(this.day, otherModel.day)) {
           return false;
       } else if (!Intrinsics.areEqual(this.date, otherModel.date)) {
           return false;
       } else if (!Intrinsics.areEqual(this.admissions, otherModel.admissions)) {
           return false;
       }

      return true;
   }

   @Override
   public final int hashCode() {
      // day and admissions are both dereferenced, so a null in either makes hashCode throw
      // NullPointerException.
      int hash = this.day.hashCode() * 31;
      hash = DigitsFormatter.combineHash(this.date, hash, 31);
      return this.admissions.hashCode() + hash;
   }

   @Override
   public final String toString() {

      StringBuilder builder = new StringBuilder();
      builder.append("DayAdmissionModel(day=");
      builder.append(this.day);
      builder.append(", date=");
      builder.append(this.date);
      builder.append(", arAdmissions=");
      builder.append(this.admissions);
      builder.append(')');

      return builder.toString();
   }
}
