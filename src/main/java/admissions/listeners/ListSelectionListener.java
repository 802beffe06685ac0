/*
 * Applies a pick from a list or date dialog, read from Global.selectedItem, to one of several
 * screens chosen by kind. Kinds 0 to 2 write a start or end date to the screen's model and text
 * views. They then show the end-date error if the start date falls after the end date, and hide it
 * otherwise. Kinds 3 to 5 store the picked code on a list screen and launch a coroutine in its
 * lifecycle scope to reload the list. Any other kind stores the pick globally and reloads visit
 * fees, and every branch ignores a code of -1.
 */
package admissions.listeners;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import admission.AdmissionData;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.host.ActivityHost;
import app.dialogs.ConfirmListener;
import app.dialogs.DialogCallback;
import app.dialogs.SelectionCallback;
import admissionmodel.AdmissionFilter;
import app.setting.loaders.PermitRequestType2;
import app.setting.loaders.SecretaryListLoader2Kt;
import app.setting.loaders.SectionListLoader2Kt;
import app.setting.loaders.SectionRequestType;
import app.setting.loaders.ServiceProviderListLoader2Kt;
import app.setting.loaders.ServiceProviderRequestType;
import app.setting.loaders.VisitFeeRequestType;
import app.text2.ApiDateUtils;
import kotlin.coroutines.Continuation;

import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.doctor.setting.lists.AccountTurnoverActivity;
import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity;
import net.fensalix.fensalix.doctor.setting.lists.VisitFeeListActivity;
import net.fensalix.fensalix.general.Global;

public final class ListSelectionListener implements DialogCallback, SelectionCallback, ConfirmListener {
   public final int kind;
   /**
    * Date branches write the start date here; list branches write the picked text here and hide
    * the second view.
    */
   public final TextView firstView;
   public final TextView secondView;
   /**
    * Each branch casts this to the screen its kind expects, so a kind paired with the wrong host
    * throws ClassCastException.
    */
   public final ActivityHost activity;

   /**
    * Always sets kind 6, which leads to the visit-fee branch.
    */
   public ListSelectionListener(TextView firstView, TextView secondView, VisitFeeListActivity activity) {
      this.kind = 6;
      this.firstView = firstView;
      this.secondView = secondView;
      this.activity = activity;
   }

   /** The date picker reports here; the pick is handled like any other. */
   @Override
   public final void onSelectionChanged() {
      onValueSelected();
   }

   @Override
   public final void onValueSelected() {
      ActivityHost activity = this.activity;
      TextView secondView = this.secondView;
      TextView firstView = this.firstView;
      switch (this.kind) {
      case 0: {
         int state = RecordAdmissionActivity.defaultState;
         if (Global.selectedItem.code != -1) {
            RecordAdmissionActivity recordActivity = (RecordAdmissionActivity)activity;
            AdmissionData pAdm = recordActivity.admissionData;
            String date;
            // The flag set by the click listener decides which end of the range this pick fills;
            // the other end keeps its earlier value.
            if (recordActivity.startTimeSelected) {
               date = Global.selectedItem.message;
               // A null message throws here, before the model is changed.
               Intrinsics.checkNotNullParameter(date, "<set-?>");
               pAdm.startDate = date;
               firstView.setText(date);
            } else {
               date = Global.selectedItem.message;
               Intrinsics.checkNotNullParameter(date, "<set-?>");
               pAdm.endDate = date;
               secondView.setText(date);
            }

            String startDate = pAdm.startDate;
            String endDate = pAdm.endDate;
            // Only a null check on the helper; the comparison below is the static notAfter.
            recordActivity.dateTimeHelper.getClass();
            View errorView;
            // Each pick re-checks the whole range, so the error shows while the start is after the
            // end and hides as soon as they are in order; the submit branch refuses to save while
            // it is visible.
            if (!ApiDateUtils.notAfter(startDate, endDate)) {
               errorView = recordActivity.txtEndDate;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
               }

               errorView.setVisibility(0);
            } else {
               errorView = recordActivity.txtEndDate;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
               }

               errorView.setVisibility(8);
            }
         }
         return;
      }
      case 1: {
         int status = SearchAdmissionsActivity.DEFAULT_CODE;
         if (Global.selectedItem.code != -1) {
            SearchAdmissionsActivity searchActivity = (SearchAdmissionsActivity)activity;
            AdmissionFilter filter = searchActivity.filter;
            String date;
            // On this screen isFirstLoad plays the start/end role: true fills the filter's start
            // date and the first view.
            if (searchActivity.isFirstLoad) {
               date = Global.selectedItem.message;
               Intrinsics.checkNotNullParameter(date, "<set-?>");
               filter.startDate = date;
               firstView.setText(date);
            } else {
               date = Global.selectedItem.message;
               Intrinsics.checkNotNullParameter(date, "<set-?>");
               filter.endDate = date;
               secondView.setText(date);
            }

            String startDate = (String)filter.startDate;
            String endDate = (String)filter.endDate;
            searchActivity.helper.getClass();
            View errorView;
            if (!ApiDateUtils.notAfter(startDate, endDate)) {
               errorView = searchActivity.txtTotal;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
               }

               errorView.setVisibility(0);
            } else {
               errorView = searchActivity.txtTotal;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
               }

               errorView.setVisibility(8);
            }
         }
         return;
      }
      case 2: {
         int value = AccountTurnoverActivity.DEFAULT_CODE;
         if (Global.selectedItem.code != -1) {
            AccountTurnoverActivity turnoverActivity = (AccountTurnoverActivity)activity;
            if (turnoverActivity.isFirstLoad) {
               // The assignment inside setText stores the date on the screen and shows it in one
               // step.
               firstView.setText(turnoverActivity.startDate = Global.selectedItem.message);
            } else {
               secondView.setText(turnoverActivity.endDate = Global.selectedItem.message);
            }

            String startDate = turnoverActivity.startDate;
            String endDate = turnoverActivity.endDate;
            turnoverActivity.helper.getClass();
            View errorView;
            if (!ApiDateUtils.notAfter(startDate, endDate)) {
               errorView = turnoverActivity.txtTotal;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
               }

               errorView.setVisibility(0);
            } else {
               errorView = turnoverActivity.txtTotal;
               if (errorView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
               }

               errorView.setVisibility(8);
            }
         }
         return;
      }
      case 3: {
         int mode = SecretaryListActivity.defaultMode;
         int code = Global.selectedItem.code;
         if (code != -1) {
            SecretaryListActivity secretaryActivity = (SecretaryListActivity)activity;
            // The picked code and the request type are both set before the launch, so they already
            // hold the new values when the coroutine starts.
            secretaryActivity.loadCount = code;
            firstView.setText(Global.selectedItem.message);
            secondView.setVisibility(8);
            secretaryActivity.adapter = PermitRequestType2.List;
            // Runs the loader in the screen's lifecycle scope, so it is cancelled if that
            // lifecycle is destroyed, with no extra context and the default start.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(secretaryActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SecretaryListLoader2Kt.loadSecretaries2(secretaryActivity, (Continuation) continuation));
         }
         return;
      }
      case 4: {
         int mode = SectionListActivity.defaultMode;
         int code = Global.selectedItem.code;
         if (code != -1) {
            SectionListActivity sectionActivity = (SectionListActivity)activity;
            sectionActivity.loadCount = code;
            firstView.setText(Global.selectedItem.message);
            secondView.setVisibility(8);
            sectionActivity.adapter = SectionRequestType.List;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sectionActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SectionListLoader2Kt.loadSections2(sectionActivity, (Continuation) continuation));
         }
         return;
      }
      case 5: {
         int mode = ServiceProviderListActivity.defaultMode;
         int code = Global.selectedItem.code;
         if (code != -1) {
            ServiceProviderListActivity providerActivity = (ServiceProviderListActivity)activity;
            providerActivity.loadCount = code;
            firstView.setText(Global.selectedItem.message);
            secondView.setVisibility(8);
            providerActivity.adapter = ServiceProviderRequestType.List;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(providerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ServiceProviderListLoader2Kt.loadServiceProviders2(providerActivity, (Continuation) continuation));
         }
         return;
      }
      default: {
         int mode = VisitFeeListActivity.defaultMode;
         int code = Global.selectedItem.code;
         if (code != -1) {
            // Unlike kinds 3 to 5, the pick goes to the shared globals also read by the admission
            // screens, and loadVisitFees is called directly rather than launched here.
            Global.selectedSectionId = code;
            Global.selectedProviderId = Global.selectedItem.title;
            firstView.setText(Global.selectedItem.message);
            secondView.setVisibility(8);
            VisitFeeListActivity visitFeeActivity = (VisitFeeListActivity)activity;
            visitFeeActivity.requestType = VisitFeeRequestType.List;
            visitFeeActivity.loadVisitFees();
         }
         return;
      }
      }
   }

   /**
    * General constructor; kind picks the branch and must match the host screen's type.
    */
   public ListSelectionListener(ActivityHost activity, TextView firstView, TextView secondView, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.firstView = firstView;
      this.secondView = secondView;
   }
}
