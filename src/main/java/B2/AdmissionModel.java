/*
 * Value record for one admission whose equality covers id, status and time, with time compared
 * null-safely.
 */
package B2;

import kotlin.jvm.internal.Intrinsics;

public final class AdmissionModel {

   public int admissionId;

   public int status;

   public String time;

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof AdmissionModel)) return false;

      AdmissionModel otherModel = (AdmissionModel) other;
      if (admissionId != otherModel.admissionId) return false;
      if (status != otherModel.status) return false;

      return Intrinsics.areEqual(time, otherModel.time);
   }

   @Override
   public final int hashCode() {
      int hash = admissionId * 31 + status;
      // Requires a non-null time. Example: id 2 and status 1 give 63, then 63*31 = 1953 plus the
      // time's hash.
      return hash * 31 + time.hashCode();
   }

   @Override
   public final String toString() {
      return "AdmissionModel(admissionId=" + admissionId + ", status=" + status + ", time=" + time + ")";
   }
}
