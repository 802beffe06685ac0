/*
 * Acts on dialog results, with kind choosing the branch, by reading the pick or answer left in
 * Global.selectedItem. Kind 0 sets the admission type on the record screen and kind 1 stores the
 * chosen section and provider globally for the search screen. Other kinds act only on an answer
 * code of 1, either opening the mobile-number screen or clearing preferences and ending the
 * process.
 */
package admissions.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.dialogs.ActionCallback;
import callbacks.ConfirmCallback;
import app.dialogs.SelectionCallback;
import app.settings.QuestionItem;
import app.util.AppUtils;

import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;

/**
 * Kinds 0 and 1 expect target to be a TextView. Any other kind handles question dialog answers, and
 * target is then the QuestionItem that was asked.
 */
public final class DialogResultListener implements ConfirmCallback, SelectionCallback, ActionCallback {
   public final int kind;
   public final Object target;
   public final Activity activity;

   public DialogResultListener(Object target, Activity activity, int kind) {
      this.kind = kind;
      this.target = target;
      this.activity = activity;
   }

   @Override
   public final void onValueSelected() {
      Activity activity = this.activity;
      Object target = this.target;
      switch(this.kind) {
      case 0: {
         int state = RecordAdmissionActivity.defaultState;
         // -1 means the dialog closed with no pick, and the text and admission type then stay as
         // they were.
         if (Global.selectedItem.code != -1) {
            String message = Global.selectedItem.message;
            ((TextView)target).setText(message);
            ((RecordAdmissionActivity)activity).admissionData.admType = Global.selectedItem.code;
         }
         return;
      }
      case 1: {
         int status = SearchAdmissionsActivity.DEFAULT_CODE;
         int code = Global.selectedItem.code;
         if (code != -1) {
            // Stored in the shared globals, so the record screen's submit check on
            // selectedSectionId also sees this choice.
            Global.selectedSectionId = code;
            Global.selectedProviderId = Global.selectedItem.title;
            String message = Global.selectedItem.message;
            ((TextView)target).setText(message);
            View errorView = ((SearchAdmissionsActivity)activity).txtStartDate;
            if (errorView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("txtErrorScSeSp");
            }

            // The section error is hidden once a choice exists.
            errorView.setVisibility(8);
         }
         return;
      }
      default:
         // Only code 1 acts; any other code leaves everything as is.
         if (Global.selectedItem.code == 1) {
            QuestionItem item = (QuestionItem)target;
            if (item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("itemQuestionDialog");
            }

            if (item == QuestionItem.ChangeMobile) {
               new AppUtils();
               activity.startActivity(new Intent(activity, GetMobileActivityJ.class));
            } else if (item == QuestionItem.SignOut) {
               // commit writes the preferences synchronously, so the clearing is stored before the
               // process exits on the next lines.
               Global.preferencesEditor.clear();
               Global.preferencesEditor.commit();
               activity.finish();
               System.exit(0);
               throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
         }

         return;
      }
   }
}
