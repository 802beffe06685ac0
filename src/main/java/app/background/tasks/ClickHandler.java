/*
 * Dispatches a click to one of many screen actions, chosen by the kind number fixed at
 * construction and applied to the target object passed with it. Each case casts target to the type
 * it expects, so a mismatched pair fails with ClassCastException only when the view is clicked.
 * Form cases check input on the UI thread and show any warnings. Only when every check passes do
 * they show a progress bar, disable a control and hand the work to a RequestTask,
 * BackgroundRequest or ActionRunnable on a fresh single-thread executor, together with a
 * main-looper Handler. Other cases close a screen or dialog, toggle a panel between GONE and
 * VISIBLE, or open an editor or list dialog after resetting Global.selectedItem.code to -1.
 */
package app.background.tasks;

import admission.AdmissionPanel;
import admission.ExpandablePanel;
import admissions.listeners.AdmissionDetailsDialog;
import admissions.listeners.AdmissionViewHolder;
import admissions.listeners.TimePickerDialog;
import app.clicks.DoctorListAdapter;
import app.dialogs.CustomDialog;
import app.dialogs.TimerDialog;
import app.format.AmountFormatter;
import app.ui.listeners.DigitsFormatter;
import types.ListType;
import paging.Paginator;
import app.input.TextInputPopup;
import app.register.ProvinceDialog;
import app.util.AppUtils;
import app.wallet.BackgroundRequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.doctor.manage_admissions.ReserveInPersonActivity;
import net.fensalix.fensalix.doctor.setting.lists.AccountListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ExpertisesListActivity;
import net.fensalix.fensalix.doctor.setting.lists.PermitListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ServiceCenterListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity;
import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;
import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity;
import net.fensalix.fensalix.doctor.setting.record_update.ServiceCenterActivity;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.ActivityZoomImage;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity;
import net.fensalix.fensalix.patient.reservation.DoctorsActivity;
import net.fensalix.fensalix.patient.reservation.PostACommentActivity;
import net.fensalix.fensalix.patient.reservation.ResultPaymentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.wallet.IncreaseInCreditActivity;
import net.fensalix.fensalix.register_login.GetMobileActivity;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.service_provider.ActivityFactor;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityScListSections;
import net.fensalix.fensalix.user.ActivityScListSp;

public final class ClickHandler implements View.OnClickListener {
    public final Object target; // object the click acts on
    public final int kind; // selects the action performed on click

    public ClickHandler(int kind,Object target){
        this.kind=kind; this.target=target;
    }

    @Override
    public void onClick(View v) {
        // Every case uses at most one of these typed locals; they all start as null so each branch
        // just casts target into its own slot.
        ClinicDoctorsActivity clinicObj=null;
        DoctorsActivity obj_1=null;
        PostACommentActivity obj_2=null;
        ResultPaymentActivity obj_3=null;
        IncreaseInCreditActivity obj_4=null;
        GetMobileActivity obj_5=null;
        GetMobileActivityJ obj_6=null;
        AdmissionPanel panelCurrent=null;
        ActivityFactor curActivity=null;
        ExpandablePanel obj_7=null;
        ActivityLisMyFavorites obj_8=null;
        ActivityScListSections obj_9=null;
        ActivityScListSp obj_10=null;
        ReserveInPersonActivity panel_1=null;
        AdmissionViewHolder admissionView=null;
        AccountListActivity obj_11=null;
        ExpertisesListActivity  obj_12=null;
        PermitListActivity obj_13=null;
        SecretaryListActivity obj_14=null;
        ServiceCenterListActivity obj_15=null;
        ServiceProviderListActivity obj_16=null;
        DoctorListAdapter obj_17=null;
        ActivityDateTime obj_18=null;
        ActivityZoomImage activity=null;
        CustomDialog dialogCurrent=null;
        AdmissionDetailsDialog dialog=null;
        TimerDialog timerDialog=null;
        TimePickerDialog timerDialog_1=null;
        TextInputPopup popup=null;
        // Cases 0 through 28 each expect a specific target type; any other kind, such as 29 or -1,
        // falls to default, which treats target as a TextInputPopup.
        switch(kind){
            case 27: // time dialog
                timerDialog=(TimerDialog)target;
                timerDialog.dismiss();
                break;

            case 0: // show clinic doctors of all cities
                clinicObj = (ClinicDoctorsActivity)target;
                // The keyboard is hidden only when some view has focus, since its window token is
                // needed, and only when the service lookup returned an instance.
                InputMethodManager in0 = (InputMethodManager)clinicObj.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if((clinicObj.getCurrentFocus()!=null)&&(in0!=null))
                    in0.hideSoftInputFromWindow(clinicObj.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                // -1 marks that no city is selected; ClinicDoctorsListener.onCityChanged ignores a
                // -1 code, so the filter's patientType stays as it was until a real selection
                // writes a code.
                Global.selectedItem.code=-1;
                // The mode is set first so that it is already in place when loadData runs.
                clinicObj.searchMode=SearchMode.CitiesAll;
                clinicObj.loadData();
                break;

            case 1: // show doctors of all cities
                obj_1 = (DoctorsActivity) target;
                InputMethodManager in1 = (InputMethodManager)obj_1.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if((obj_1.getCurrentFocus()!=null)&&(in1!=null))
                    in1.hideSoftInputFromWindow(obj_1.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                // Same -1 reset as case 0, but the reload goes through loadDoctors with a
                // SearchScope value instead of SearchMode.
                Global.selectedItem.code=-1;
                obj_1.searchType= SearchScope.CitiesAll;
                obj_1.loadDoctors();
                break;

            case 2: // send a comment
                obj_2 = (PostACommentActivity) target;
                InputMethodManager in = (InputMethodManager)obj_2.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if((obj_2.getCurrentFocus()!=null)&&(in!=null))
                    in.hideSoftInputFromWindow(obj_2.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                // Both checks run even after the first fails, so an empty reason and a missing
                // recovery rate show their warnings together.
                boolean validated=true;
                if (obj_2.edtReasonForReferral.length() == 0) {
                    obj_2.txtTitle1.setVisibility(View.VISIBLE);
                    validated = false;
                }
                if (obj_2.rgRecoveryRate.getCheckedRadioButtonId()== -1) {
                    obj_2.txtTitle2.setText(obj_2.getString(R.string.messageRecoveryRate));
                    obj_2.txtTitle3.setVisibility(View.VISIBLE);
                    validated=false;
                }
                if (validated) {
                    // Stores the position of the checked button among the group's children, e.g.
                    // the second button gives 1; rgVisitType is read the same way into
                    // satisfaction.
                    obj_2.commentState.accessAdm = obj_2.rgPriority.indexOfChild(obj_2.findViewById(obj_2.rgPriority.getCheckedRadioButtonId()));
                    obj_2.commentState.satisfaction = obj_2.rgVisitType.indexOfChild(obj_2.findViewById(obj_2.rgVisitType.getCheckedRadioButtonId()));
                    obj_2.commentState.getAdmTime = obj_2.pkWaitingTime.getValue();
                    // Reason and description are trimmed with Kotlin's StringsKt.trim, so " fine "
                    // is saved as "fine".
                    obj_2.commentState.reasonReferral = StringsKt.trim((CharSequence) obj_2.edtReasonForReferral.getText().toString()).toString();
                    obj_2.commentState.text = StringsKt.trim((CharSequence) obj_2.edtDescription.getText().toString()).toString();
                    // Maps the three buttons to 0, 1 and 2; if none of them is checked,
                    // recoveryRate keeps whatever value it already had.
                    if (obj_2.rbOne.isChecked ())
                        obj_2.commentState.recoveryRate = 0;
                    else if (obj_2.rbTwo.isChecked ())
                        obj_2.commentState.recoveryRate = 1;
                    else if (obj_2.rbThree.isChecked())
                        obj_2.commentState.recoveryRate = 2;
                    // send the comment in the background
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // A Handler on the main looper gives the background task a way to post back to
                    // the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    ProgressBar progressBar = obj_2.findViewById(R.id.progressBarQueue);
                    progressBar.setVisibility(View.VISIBLE);
                    // Disabling the send button stops a second tap from queuing a duplicate
                    // request while this one runs; nothing in this method re-enables it.
                    obj_2.btnSendMessage.setEnabled(false);
                    executor.execute (new RequestTask (obj_2,handler, progressBar, 1));
                    // shutdown lets the task already submitted finish but accepts no more, so the
                    // single thread ends after it; each click creates its own executor.
                    executor.shutdown ();
                }
                break;

            case 3: // close the reservation screens
                obj_3 = (ResultPaymentActivity) target;
                new AppUtils(false);
                try {
                    // Any exception here, such as a NullPointerException from a null instance, is
                    // printed and swallowed so that obj_3.finish() below still runs.
                    TempReserveActivity.instance.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                obj_3.finish();
                break;

            case 4: // send a request for increasing credit
                obj_4 = (IncreaseInCreditActivity) target;
                // currency first holds the trimmed text; an empty result shows the amount-required
                // message and sends nothing.
                obj_4.currency = StringsKt.trim((CharSequence) obj_4.edtAmount.getText().toString()).toString();
                if (obj_4.currency.length() == 0) {
                    obj_4.balanceText.setText (obj_4.getString (R.string.messageAmountRequired));
                    obj_4.balanceText.setVisibility(View.VISIBLE);
                } else {
                    // The length is taken before keepDigitsOnly rewrites currency, so input "250"
                    // gives amountType 3 whatever the formatter then returns.
                    obj_4.amountType = obj_4.currency.length();
                    obj_4.currency = AmountFormatter.keepDigitsOnly(obj_4.currency);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // A fresh Kotlin ObjectRef is handed to BackgroundRequest as a holder shared
                    // between this call and the task.
                    kotlin.jvm.internal.Ref.ObjectRef progressInfo = new kotlin.jvm.internal.Ref.ObjectRef();
                    ProgressBar progressBar = obj_4.findViewById(R.id.progressBarQueue);
                    progressBar.setVisibility(View.VISIBLE);
                    Global.selectedPlaceId = 0;
                    executor.execute(new BackgroundRequest(progressInfo, obj_4, handler,
                            progressBar, 0));
                    executor.shutdown();
                }
                break;

            case 28: // time picker close
                timerDialog_1=(TimePickerDialog)target;
                timerDialog_1.dismiss();
                break;

            // Cases 10, 11, 12, 23 and 24 only finish their activity, and cases 25 to 28 only
            // dismiss their dialog.
            case 23: // close the date and time screen
                obj_18=(ActivityDateTime)target;
                obj_18.finish();
                break;

            case 24: // zoom image cancel
                activity=(ActivityZoomImage)target;
                activity.finish();
                break;

            case 12: // close the screen
                obj_10=(ActivityScListSp)target;
                obj_10.finish();
                break;

            case 11: // close the screen
                obj_9=(ActivityScListSections)target;
                obj_9.finish();
                break;

            case 10: // close the screen
                obj_8=(ActivityLisMyFavorites)target;
                obj_8.finish();
                break;

            case 5: // send the mobile number
                obj_5 = (GetMobileActivity) target;
                InputMethodManager in5 = (InputMethodManager)obj_5.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if((obj_5.getCurrentFocus()!=null)&&(in5!=null))
                    in5.hideSoftInputFromWindow(obj_5.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                // normalize mobile number
                obj_5.mobile=StringsKt.trim((CharSequence) obj_5.mobileInput.getText().toString()).toString();
                // counter is the length after trimming, so surrounding spaces are not counted.
                obj_5.counter=obj_5.mobile.length();
                // An empty or invalid number reveals the single titleText warning and sends
                // nothing; both faults share that one message.
                if ((obj_5.mobile.length()==0)
                        ||!AppUtils.isValidMobileNumber(obj_5.mobile)) {
                    obj_5.titleText.setVisibility(View.VISIBLE);
                } else {
                    // send the mobile number in the background
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    obj_5.progressBar.setVisibility(View.VISIBLE);
                    obj_5.continueButton.setEnabled(false);
                    kotlin.jvm.internal.Ref.IntRef progressSate=new kotlin.jvm.internal.Ref.IntRef();
                    executor.execute(new RequestTask((Object) obj_5,(Object) progressSate,(Object) handler, 6));
                    executor.shutdown();
                }
                break;

            case 6: // validate and send the mobile number
                obj_6 = (GetMobileActivityJ) target;
                InputMethodManager in6 = (InputMethodManager)obj_6.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if((obj_6.getCurrentFocus()!=null)&&(in6!=null))
                    in6.hideSoftInputFromWindow(obj_6.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                // normalize mobile number
                obj_6.mobile= DigitsFormatter.normalize (obj_6.mobileInput);
                if (obj_6.mobile.isEmpty()) {
                    obj_6.showDialog(obj_6.getString(R.string.messageCellphoneRequired),-100);
                } else if(!AppUtils.isValidMobileNumber(obj_6.mobile)) {
                    obj_6.showDialog(obj_6.getString(R.string.messageInvalidCellphone),-100);
                } else {
                    // The Paginator made with 1 goes to RequestTask together with the progress bar
                    // found by R.id.progressBar.
                    Paginator paginator=new Paginator(1);
                    // send the mobile number in the background
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    ProgressBar progressBar = obj_6.findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.VISIBLE);
                    // In this case the control disabled while the request runs is helpLink.
                    obj_6.helpLink.setEnabled(false);
                    executor.execute(new RequestTask(obj_6, paginator, handler, progressBar));
                    executor.shutdown();
                }
                break;

            case 7: // toggle status panels
                panelCurrent=(AdmissionPanel)target;
                // Any state other than GONE, INVISIBLE included, switches the panel to GONE; only
                // GONE makes it visible.
                if(panelCurrent.panel.getVisibility()==View.GONE)
                    panelCurrent.panel.setVisibility(View.VISIBLE);
                else
                    panelCurrent.panel.setVisibility(View.GONE);
                break;

            case 8: // close the screen
                curActivity=(ActivityFactor)target;
                Global.cacheVersion = 5;
                curActivity.finish();
                break;

            case 9: // toggle panel
                obj_7=(ExpandablePanel)target;
                if(obj_7.panel.getVisibility()==View.GONE)
                    obj_7.panel.setVisibility(View.VISIBLE);
                else
                    obj_7.panel.setVisibility(View.GONE);
                break;

            case 13: // send request to reserve
                panel_1=(ReserveInPersonActivity)target;
                boolean correct_1=true;
                // The three fields are read from edtFirstName, edtLastName and edtMobile into
                // name, mobile and phone in that order; only phone is checked with
                // isValidMobileNumber.
                panel_1.reservationData.name = StringsKt.trim((CharSequence) panel_1.edtFirstName.getText().toString()).toString();
                panel_1.reservationData.mobile = StringsKt.trim((CharSequence) panel_1.edtLastName.getText().toString()).toString();
                panel_1.reservationData.phone = StringsKt.trim((CharSequence) panel_1.edtMobile.getText().toString()).toString();
                // Each failed check reveals its own view (txtStartDate, txtEndDate, txtStartTime),
                // and all three checks run, so every warning shows at once.
                if(panel_1.reservationData.name.length()==0){
                    panel_1.txtStartDate.setVisibility(View.VISIBLE);
                    correct_1=false;
                }
                if(panel_1.reservationData.mobile.length()==0) {
                    panel_1.txtEndDate.setVisibility(View.VISIBLE);
                    correct_1=false;
                }
                if((panel_1.reservationData.phone.length()==0)
                        ||!AppUtils.isValidMobileNumber(panel_1.reservationData.phone)) {
                    panel_1.txtStartTime.setVisibility(View.VISIBLE);
                    correct_1=false;
                }
                if (correct_1) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    panel_1.progressBar.setVisibility(View.VISIBLE);
                    panel_1.btnReserve.setEnabled(false);
                    // Unlike the form cases above, this one queues an ActionRunnable with code 19
                    // rather than a RequestTask.
                    executor.execute(new ActionRunnable(panel_1, handler, 19));
                    executor.shutdown();
                }
                break;

            case 14: // toggle status layout
                admissionView=(AdmissionViewHolder) target;
                // Toggles the row's status layout the same way case 7 toggles its panel.
                if(admissionView.layoutStatus.getVisibility() == View.GONE)
                    admissionView.layoutStatus.setVisibility(View.VISIBLE);
                else
                    admissionView.layoutStatus.setVisibility(View.GONE);
                break;

            case 15:
                ((com.google.android.material.datepicker.m_2) target).N();
                // N() does not return normally
                throw null;

            case 25: // close dialog
                dialogCurrent=(CustomDialog)target;
                dialogCurrent.dismiss();
                break;

            case 26: // close dialog
                dialog=(AdmissionDetailsDialog)target;
                dialog.dismiss();
                break;

            case 16: // add an account
                obj_11 = (AccountListActivity) target;
                // setIntent replaces the list activity's own intent, so after this click its
                // getIntent returns the AccountActivity intent carrying RecordAccount=true.
                obj_11.setIntent (new Intent (obj_11, AccountActivity.class));
                obj_11.getIntent().putExtra("RecordAccount",true);
                obj_11.startActivity (obj_11.getIntent());
                break;

            case 17: // add an expertise
                obj_12 = (ExpertisesListActivity) target;
                // Resetting the selection to -1 before the dialog opens leaves no earlier choice
                // in place.
                Global.selectedItem.code = -1;
                ProvinceDialog provinceDialog=new ProvinceDialog(obj_12,ListType.ExpertiseAll,obj_12.addAction);
                provinceDialog.show();
                break;

            case 18: // add a permit
                obj_13 = (PermitListActivity) target;
                // A new intent is built here, so the list activity's own intent stays unchanged,
                // unlike in cases 16 and 20.
                Intent intent = new Intent (obj_13, PermitActivity.class);
                obj_13.startActivity (intent);
                break;

            case 21: // add a service provider
                obj_16 = (ServiceProviderListActivity) target;
                Global.selectedItem.code = -1;
                // Cases 19 and 21 open the same ProvinceDialog with ListType.Section and differ
                // only in which list screen and header they pass.
                ProvinceDialog provinceDialog_4=new ProvinceDialog(obj_16,ListType.Section,obj_16.header);
                provinceDialog_4.show();
                break;

            case 20: // add a service center
                obj_15 = (ServiceCenterListActivity) target;
                // As in case 16, the activity's own intent is replaced, and Registration=true is
                // put on it before launch.
                obj_15.setIntent (new Intent (obj_15, ServiceCenterActivity.class));
                obj_15.getIntent().putExtra("Registration",true);
                obj_15.startActivity (obj_15.getIntent());
                break;

            case 19: // add a secretary
                obj_14 = (SecretaryListActivity) target;
                Global.selectedItem.code = -1;
                ProvinceDialog provinceDialog_3=new ProvinceDialog(obj_14,ListType.Section,obj_14.header);
                provinceDialog_3.show();
                break;

            case 22: // edit the service center
                obj_17 = (DoctorListAdapter) target;
                // Launched from the adapter's activity, since the adapter is not itself a Context.
                // The row's edit button holds its centre as its tag; the editor gets it as "Update".
                Intent intent_3 = new Intent (obj_17.activity, ServiceCenterActivity.class);
                // A tag that is not Serializable throws ClassCastException here; a null tag is
                // passed on as null.
                intent_3.putExtra("Update", (java.io.Serializable) v.getTag());
                obj_17.activity.startActivity (intent_3);
                break;

            default: // clear the input
                popup=(TextInputPopup)target;
                // With no input view nothing is cleared and refresh is not called; a null Editable
                // is skipped, but refresh still runs.
                if(popup.input!=null) {
                    Editable text = popup.input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    popup.refresh();
                }
                break;
        }
    }
}
