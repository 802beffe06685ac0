/*
 * Handles the system back action for eight screens. The int screen code picks which activity type
 * the host is cast to, and that activity's drawerLayout decides the outcome. When the drawer is
 * open, the press only closes it; when it is closed, the activity finishes. The default branch
 * handles every code other than 0 to 6, and it also ends the process when Global.sessionState.code
 * is 0. The callback keeps no state beyond its two final fields.
 */
package app.recordupdate;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

import app.host.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity;
import net.fensalix.fensalix.doctor.setting.record_update.ServiceCenterActivity;
import net.fensalix.fensalix.doctor.setting.record_update.VisitFeeActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity;
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity;
import net.fensalix.fensalix.patient.dashboard.DashboardActivity;
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity;
import net.fensalix.fensalix.patient.main.PatientMainActivity;

// Closes the open drawer on back press, otherwise finishes the screen.
public final class BackPressCallback extends OnBackPressedCallback {
   /**
    * Selects the branch in handleOnBackPressed by the activity class it casts to: 0 section, 1
    * service center, 2 visit fee, 3 account details, 4 cancel admission, 5 dashboard, 6 my
    * admissions, and any other value patient main.
    */
   public final int screen;
   /**
    * Cast on every press to the activity class that matches screen, so a host of any other type
    * throws ClassCastException at that moment.
    */
   public final ActivityHost host;

   public BackPressCallback(ActivityHost host, int screen) {
      // Passing true enables the callback from construction, so it intercepts back presses until
      // something disables it.
      super(true);
      this.screen = screen;
      this.host = host;
   }

   @Override
   public final void handleOnBackPressed() {
      switch (this.screen) {
         case 0:
            SectionActivity sectionActivity = (SectionActivity)this.host;
            DrawerLayout sectionDrawer = sectionActivity.drawerLayout;
            if (sectionDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               // With the drawer open, the press is used up by closing it, so leaving the screen
               // takes a second press.
               if (sectionDrawer.isOpen()) {
                  // The field is read again before close, and the null check is repeated on that
                  // new read.
                  sectionDrawer = sectionActivity.drawerLayout;
                  if (sectionDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  sectionDrawer.close();
               } else {
                  sectionActivity.finish();
               }

               return;
            }
         case 1:
            ServiceCenterActivity serviceCenterActivity = (ServiceCenterActivity)this.host;
            DrawerLayout serviceCenterDrawer = serviceCenterActivity.drawerLayout;
            if (serviceCenterDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               if (serviceCenterDrawer.isOpen()) {
                  serviceCenterDrawer = serviceCenterActivity.drawerLayout;
                  if (serviceCenterDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  serviceCenterDrawer.close();
               } else {
                  serviceCenterActivity.finish();
               }

               return;
            }
         case 2:
            VisitFeeActivity visitFeeActivity = (VisitFeeActivity)this.host;
            DrawerLayout visitFeeDrawer = visitFeeActivity.drawerLayout;
            if (visitFeeDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               if (visitFeeDrawer.isOpen()) {
                  visitFeeDrawer = visitFeeActivity.drawerLayout;
                  if (visitFeeDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  visitFeeDrawer.close();
               } else {
                  visitFeeActivity.finish();
               }

               return;
            }
         case 3:
            // Example: screen 3 with a closed drawer casts the host to AccountDetailsActivity and
            // calls its finish().
            AccountDetailsActivity accountDetailsActivity = (AccountDetailsActivity)this.host;
            DrawerLayout accountDetailsDrawer = accountDetailsActivity.drawerLayout;
            if (accountDetailsDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               if (accountDetailsDrawer.isOpen()) {
                  accountDetailsDrawer = accountDetailsActivity.drawerLayout;
                  if (accountDetailsDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  accountDetailsDrawer.close();
               } else {
                  accountDetailsActivity.finish();
               }

               return;
            }
         case 4:
            CancelMyAdmissionActivity cancelAdmissionActivity = (CancelMyAdmissionActivity)this.host;
            DrawerLayout cancelAdmissionDrawer = cancelAdmissionActivity.drawerLayout;
            if (cancelAdmissionDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               if (cancelAdmissionDrawer.isOpen()) {
                  cancelAdmissionDrawer = cancelAdmissionActivity.drawerLayout;
                  if (cancelAdmissionDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  cancelAdmissionDrawer.close();
               } else {
                  cancelAdmissionActivity.finish();
               }

               return;
            }
         case 5:
            DashboardActivity dashboardActivity = (DashboardActivity)this.host;
            DrawerLayout dashboardDrawer = dashboardActivity.drawerLayout;
            if (dashboardDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               if (dashboardDrawer.isOpen()) {
                  dashboardDrawer = dashboardActivity.drawerLayout;
                  if (dashboardDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  dashboardDrawer.close();
               } else {
                  dashboardActivity.finish();
               }

               return;
            }
         case 6:
            MyAdmissionsActivity admissionsActivity = (MyAdmissionsActivity)this.host;
            DrawerLayout admissionsDrawer = admissionsActivity.drawerLayout;
            if (admissionsDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               if (admissionsDrawer.isOpen()) {
                  admissionsDrawer = admissionsActivity.drawerLayout;
                  if (admissionsDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  admissionsDrawer.close();
               } else {
                  admissionsActivity.finish();
               }

               return;
            }
         // Reached for every code outside 0 to 6, including negative ones, so PatientMainActivity
         // is the fallback host type.
         default:
            PatientMainActivity patientMainActivity = (PatientMainActivity)this.host;
            DrawerLayout patientMainDrawer = patientMainActivity.drawerLayout;
            if (patientMainDrawer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
               throw null;
            } else {
               if (patientMainDrawer.isOpen()) {
                  patientMainDrawer = patientMainActivity.drawerLayout;
                  if (patientMainDrawer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                     throw null;
                  }

                  patientMainDrawer.close();
               } else {
                  patientMainActivity.finish();
                  // After finishing, a session state code of 0 also ends the process with status
                  // 0. System.exit does not return normally, so the RuntimeException after it is
                  // not reached. Any other code leads only to the finish.
                  if (Global.sessionState.code == 0) {
                     System.exit(0);
                     throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                  }
               }

               return;
            }
      }
   }
}
