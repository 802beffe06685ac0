/*
 * Connects dialogs, an input connection and a scroll view to whichever screen was paired with an
 * action code at construction. onAction switches on that code and casts the stored target to the
 * activity that branch expects. Most branches first dismiss that screen's dialog, then act on
 * shared state in Global, such as selectedItem, selectedPlaceId, debugMode, cacheVersion and
 * sessionState. Several branches rebuild a list or dashboard by finishing its static instance and
 * starting a new one, so those instance fields decide which old screens close. The scroll callback
 * expects a TransactionsActivity target, and commitInputContent expects an AppCompatEditText.
 */
package app.background.tasks;

import kotlin.jvm.internal.Intrinsics;
import N.Q_2;

import admission.AdmissionCountTask;
import admission.ApiTask;
import app.text2.ApiDateUtils;
import dialogs.CancelCallback;
import callbacks.ConfirmCallback;
import app.dialogs.DialogResultListener;
import app.dialogs.SelectionCallback;
import dialogs.StatusCallback;
import model.DateRange;
import app.settings.ActivationCallback;
import app.settings.StatusInfo;
import status.ActivationStatusUtil;
import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import net.fensalix.fensalix.doctor.main.RegisterDrActivity;
import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.reservation.PostACommentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.wallet.TransactionsActivity;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.register_login.LoginActivity;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.service_provider.ActivityRecordAdmission;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroup;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroupJ;
import net.fensalix.fensalix.setting_service_provider.ActivityListPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceProvider;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditSection;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditVisitFee;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp;
import net.fensalix.fensalix.setting_service_provider.ActivityResultInquirySp;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityEditInfoJ;
import net.fensalix.fensalix.user.ActivityInventoryWithdrawalJ;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityProfile;
import net.fensalix.fensalix.user.ActivityWallet;

/**
 * One object can be handed to any of the implemented callback interfaces, and the action code, not
 * the interface, decides which screen it drives and what it does.
 */
public final class ActionDispatcher implements DialogResultListener, Q.h_2, StatusCallback, ActivationCallback, SelectionCallback, ConfirmCallback, CancelCallback {
    /**
     * Chooses the onAction branch and is fixed for the object's life; codes without a case, such
     * as 2 or 26, run the default branch, which expects a SearchAdmissionsActivity.
     */
    public final int action;
    /**
     * Held as KeyEvent.Callback, which both activities and views implement, and cast inside each
     * branch; pairing an action with the wrong target type throws ClassCastException only when the
     * callback actually fires, not at construction.
     */
    public final KeyEvent.Callback target;

    public ActionDispatcher(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    // Forwards content committed by the IME to the edit text's receive-content handling.
    public boolean commitInputContent(A.b_2 commitRequest, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and later, when the lowest flag bit is set, g.b() runs first; if it throws,
        // the failure is logged and false is returned before any clip or payload is built.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((P.g) commitRequest.g).b();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can\'t insert content from IME; requestPermission() failed", exception);
                return false;
            }
            // The value from g.d() goes into a copy of the caller's extras, or into a new Bundle
            // when none were passed, so the Bundle the caller handed in is not modified.
            Parcelable contentInfo = (Parcelable) ((P.g) commitRequest.g).d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        P.g inputContent;
        // The clip pairs g.a() with a single item built from g.e(); the same g object is kept as
        // inputContent for the c() call further down.
        ClipData clipData = new ClipData(((P.g) commitRequest.g).a(), new ClipData.Item((inputContent = (P.g) commitRequest.g).e()));
        N.d_2 description;
        // From API 31 the payload is built through A.b_2, and on earlier versions through N.e_2
        // with its fields g and h set directly. Both paths get the clip and the value 2, then b, a
        // and h are called through the shared N.d_2 type.
        if (sdkInt >= 31) {
            description = new A.b_2(clipData, 2);
        } else {
            N.e_2 compatBuilder = new N.e_2();
            description = compatBuilder;
            compatBuilder.g = clipData;
            compatBuilder.h = 2;
        }
        description.b(inputContent.c());
        description.a(bundle);
        N.g payload = description.h();
        // The result is true only when Q_2.i returns null for this edit text and payload; any
        // non-null return is reported as failure to the caller.
        return Q_2.i((AppCompatEditText) this.target, payload) == null;
    }

    // Behaviour depends on the action code given at construction.
    @Override
    public final void onAction() {
        KeyEvent.Callback target = this.target;
        // Every case ends with its own return, so no branch falls through into the next one.
        switch (this.action) {
            case 0: {
                // Finishes the comment screen only when the shared selection in
                // Global.selectedItem has code 1; any other code leaves the screen open.
                int defaultValue = PostACommentActivity.defaultValue;
                StatusInfo statusInfo = Global.selectedItem;
                if (statusInfo.code == 1) {
                    ((PostACommentActivity) target).finish();
                }
                return;
            }
            case 1: {
                // Uses the same code-1 test as case 0, but for the temporary reservation screen;
                // an AppUtils built with false is created just before the finish.
                TempReserveActivity instance = TempReserveActivity.instance;
                StatusInfo statusInfo = Global.selectedItem;
                if (statusInfo.code == 1) {
                    new AppUtils(false);
                    ((TempReserveActivity) target).finish();
                }
                return;
            }
            case 3: {
                WithdrawFromWalletActivity instance = WithdrawFromWalletActivity.instance;
                // Accepts any selection except code -1. The availableLabel view is hidden (8 is
                // View.GONE) and titleView shows the selection's message. A lateinit view that is
                // still null throws rather than being skipped.
                StatusInfo statusInfo = Global.selectedItem;
                if (statusInfo.code != -1) {
                    WithdrawFromWalletActivity withdrawActivity = (WithdrawFromWalletActivity) target;
                    View errorView = withdrawActivity.availableLabel;
                    if (errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("availableLabel");
                        throw null;
                    }
                    errorView.setVisibility(8);
                    TextView textView = withdrawActivity.titleView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleView");
                        throw null;
                    }
                    textView.setText(statusInfo.message);
                }
                return;
            }
            // Only the dialog is dismissed here, and no shared state is read.
            case 4:
                ((GetMobileActivityJ) target).dialog.dismiss();
                return;
            case 5: {
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.dialog.dismiss();
                // After the dialog closes, errorCode picks the follow-up. For -7, handleIntent is
                // called when Global.debugMode is true; otherwise the same web page as for -4
                // opens in a VIEW intent. -3 opens a different address, and any other code stops
                // after the dismissal.
                int errorCode = loginActivity.errorCode;
                if (errorCode == -7) {
                    if (Global.debugMode) {
                        loginActivity.handleIntent();
                    } else {
                        loginActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.booking-portal.example//#/CallMe")));
                    }
                } else if (errorCode == -3) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/com.example.bookingapp/?l=fa"));
                    loginActivity.startActivity(intent);
                } else if (errorCode == -4) {
                    loginActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.booking-portal.example//#/CallMe")));
                }
                return;
            }
            case 6:
                ((ActivityDashboardSpClinic) target).dialog.dismiss();
                return;
            case 7: {
                ActivityRecordAdmission admissionActivity = (ActivityRecordAdmission) target;
                admissionActivity.helper.dismiss();
                // The follow-up runs only for result codes -5 and -6, and only while
                // Global.debugMode is true. lastRequestCode is set first (12 for -5, 30 for -6),
                // then a new AdmissionCountTask is created and executed on the activity.
                int lastResultCode = admissionActivity.lastResultCode;
                if (lastResultCode == -5) {
                    if (Global.debugMode) {
                        admissionActivity.lastRequestCode = 12;
                        new AdmissionCountTask(admissionActivity).execute(new Void[0]);
                    }
                } else if (lastResultCode == -6) {
                    if (Global.debugMode) {
                        admissionActivity.lastRequestCode = 30;
                        new AdmissionCountTask(admissionActivity).execute(new Void[0]);
                    }
                }
                return;
            }
            case 8: {
                ActivityListJobGroup jobGroupActivity = (ActivityListJobGroup) target;
                // groupAdapter is a lateinit Dialog, so it is null-checked before dismissal. When
                // Global.debugMode is true, requestType is set to 14 before loadGroups is called.
                Dialog dialog = jobGroupActivity.groupAdapter;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupAdapter");
                    throw null;
                }
                dialog.dismiss();
                if (Global.debugMode) {
                    jobGroupActivity.requestType = 14;
                    jobGroupActivity.loadGroups();
                }
                return;
            }
            case 9: {
                // Cases 9 to 12 share one pattern: dismiss the adapter dialog, then, when
                // Global.debugMode is true, set requestType to 14 and run an ApiTask on the
                // activity. The per-screen task codes are 3, 4, 5 and 6 respectively.
                ActivityListJobGroupJ jobGroupActivity = (ActivityListJobGroupJ) target;
                jobGroupActivity.adapter.dismiss();
                if (Global.debugMode) {
                    jobGroupActivity.requestType = 14;
                    new ApiTask(jobGroupActivity, 3).execute(new Void[0]);
                }
                return;
            }
            case 10: {
                ActivityListPermit permitActivity = (ActivityListPermit) target;
                permitActivity.adapter.dismiss();
                if (Global.debugMode) {
                    permitActivity.requestType = 14;
                    new ApiTask(permitActivity, 4).execute(new Void[0]);
                }
                return;
            }
            case 11: {
                ActivityListSecretary secretaryActivity = (ActivityListSecretary) target;
                secretaryActivity.adapter.dismiss();
                if (Global.debugMode) {
                    secretaryActivity.requestType = 14;
                    new ApiTask(secretaryActivity, 5).execute(new Void[0]);
                }
                return;
            }
            case 12: {
                ActivityListSection sectionActivity = (ActivityListSection) target;
                sectionActivity.adapter.dismiss();
                if (Global.debugMode) {
                    sectionActivity.requestType = 14;
                    new ApiTask(sectionActivity, 6).execute(new Void[0]);
                }
                return;
            }
            case 13: {
                // Cases 13 and 14 repeat that pattern with pendingAction instead of requestType,
                // and with ApiTask codes 8 and 9.
                ActivityListServiceProvider providerActivity = (ActivityListServiceProvider) target;
                providerActivity.serviceInfo.dismiss();
                if (Global.debugMode) {
                    providerActivity.pendingAction = 14;
                    new ApiTask(providerActivity, 8).execute(new Void[0]);
                }
                return;
            }
            case 14: {
                ActivityListVisitFee visitFeeActivity = (ActivityListVisitFee) target;
                visitFeeActivity.serviceInfo.dismiss();
                if (Global.debugMode) {
                    visitFeeActivity.pendingAction = 14;
                    new ApiTask(visitFeeActivity, 9).execute(new Void[0]);
                }
                return;
            }
            case 15: {
                ActivityRecordEditAccount accountActivity = (ActivityRecordEditAccount) target;
                accountActivity.serviceInfo.dismiss();
                // Cases 15 to 19 rebuild a list screen from its edit screen only when
                // Global.selectedPlaceId matches what that case accepts: 201 or 204 here and in
                // case 18, 201 in cases 16 and 19, and 200 in case 17. Any other value only
                // dismisses the dialog.
                int placeId = Global.selectedPlaceId;

                if (placeId == 201 || placeId == 204) {
                    // The selection is reset before the old list instance is finished. A failing
                    // finish is printed rather than rethrown, so the new list still starts.
                    Global.resetSelection();
                    Activity listActivity = ActivityListAccount.instance;
                    if (listActivity != null) {
                        try {
                            listActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The new list is started from the edit screen, which then finishes itself so
                    // it leaves the back stack.
                    Intent intent = new Intent(accountActivity, ActivityListAccount.class);
                    accountActivity.startActivity(intent);
                    accountActivity.finish();
                }
                return;
            }
            case 16: {
                ActivityRecordEditPermit permitActivity = (ActivityRecordEditPermit) target;
                permitActivity.serviceInfo.dismiss();
                // Only 201 passes here; 204, which case 15 also accepts, does not.
                if (Global.selectedPlaceId == 201) {
                    Global.resetSelection();
                    Activity listActivity = ActivityListPermit.instance;
                    if (listActivity != null) {
                        try {
                            listActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent(permitActivity, ActivityListPermit.class);
                    permitActivity.startActivity(intent);
                    permitActivity.finish();
                }
                return;
            }
            case 17: {
                ActivityRecordEditSection sectionActivity = (ActivityRecordEditSection) target;
                sectionActivity.serviceInfo.dismiss();
                // This screen accepts 200 rather than 201.
                if (Global.selectedPlaceId == 200) {
                    Global.resetSelection();
                    Activity listActivity = ActivityListSection.instance;
                    if (listActivity != null) {
                        try {
                            listActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent(sectionActivity, ActivityListSection.class);
                    sectionActivity.startActivity(intent);
                    sectionActivity.finish();

                }
                return;
            }
            case 18: {
                ActivityRecordEditServiceCenter centerActivity = (ActivityRecordEditServiceCenter) target;
                centerActivity.serviceInfo.dismiss();
                int placeId = Global.selectedPlaceId;

                if (placeId == 201 || placeId == 204) {
                    Global.resetSelection();
                    Activity listActivity = ActivityListServiceCenter.instance;
                    if (listActivity != null) {
                        try {
                            listActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Intent intent = new Intent(centerActivity, ActivityListServiceCenter.class);
                    centerActivity.startActivity(intent);
                    centerActivity.finish();
                }
                return;
            }
            case 19: {
                ActivityRecordEditVisitFee visitFeeActivity = (ActivityRecordEditVisitFee) target;
                visitFeeActivity.serviceInfo.dismiss();
                // Like case 16, only 201 triggers the rebuild of the visit fee list.
                if (Global.selectedPlaceId == 201) {
                    Global.resetSelection();
                    Activity listActivity = ActivityListVisitFee.instance;
                    if (listActivity != null) {
                        try {
                            listActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent(visitFeeActivity, ActivityListVisitFee.class);
                    visitFeeActivity.startActivity(intent);
                    visitFeeActivity.finish();
                }
                return;
            }
            case 20: {
                ActivityRecordSecretaryInquirySp inquiryActivity = (ActivityRecordSecretaryInquirySp) target;
                inquiryActivity.secretaryDialog.dismiss();

                // With place id 200, the activation status derived from Global.cacheVersion picks
                // the route. 18 resets the selection and rebuilds the secretary list as in cases
                // 15 to 19. 23 opens ActivityResultInquirySp, and any other status leaves this
                // screen open with only the dialog dismissed.
                if (Global.selectedPlaceId == 200) {
                    int activationStatus = ActivationStatusUtil.getActivationStatus(Global.cacheVersion);
                    if (activationStatus != 18) {
                        if (activationStatus == 23) {
                            // The saved time, date and secretary strings are passed in that order
                            // as one array under the key resultInquirySp.
                            String[] resultData = new String[]{inquiryActivity.savedTime, inquiryActivity.savedDate, inquiryActivity.savedSecretary};
                            Intent resultIntent = new Intent(inquiryActivity, ActivityResultInquirySp.class);

                            resultIntent.putExtra("resultInquirySp", resultData);
                            inquiryActivity.startActivity(resultIntent);
                            inquiryActivity.finish();
                        }
                    } else {
                        Global.resetSelection();
                        Activity listActivity = ActivityListSecretary.instance;

                        if (listActivity != null) {
                            try {
                                listActivity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent(inquiryActivity, ActivityListSecretary.class);
                        inquiryActivity.startActivity(intent);
                        inquiryActivity.finish();
                    }
                }
                return;
            }
            case 21: {
                ActivityEditInfoJ editInfoActivity = (ActivityEditInfoJ) target;
                editInfoActivity.dialog.dismiss();
                // Only a success passes here: 204 for the info save, 200 for the photo upload or delete.
                if (Global.selectedPlaceId == 200 || Global.selectedPlaceId == 204) {
                    // Open dashboard and profile screens are finished first, each in its own try
                    // block, so a failure in one does not stop the others from closing.
                    Activity dashboardUser = ActivityDashboardUser.instance;
                    if (dashboardUser != null) {
                        try {
                            dashboardUser.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Activity dashboardSpClinic = ActivityDashboardSpClinic.current;
                    if (dashboardSpClinic != null) {
                        try {
                            dashboardSpClinic.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Activity profile = ActivityProfile.instance;
                    if (profile != null) {
                        try {
                            profile.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Global.cacheVersion is set to 5 before the new dashboard starts. A
                    // sessionState code of 0 selects ActivityDashboardUser, and any other code
                    // selects ActivityDashboardSpClinic; the edit screen then finishes.
                    Global.cacheVersion = 5;
                    if (Global.sessionState.code == 0) {
                        editInfoActivity.startActivity(new Intent(editInfoActivity, ActivityDashboardUser.class));
                    } else {
                        editInfoActivity.startActivity(new Intent(editInfoActivity, ActivityDashboardSpClinic.class));
                    }
                    editInfoActivity.finish();
                }
                return;
            }
            case 22: {
                ActivityInventoryWithdrawalJ withdrawalActivity = (ActivityInventoryWithdrawalJ) target;
                withdrawalActivity.dialog.dismiss();
                // Follows the same flow as case 21, but only place id 200 passes, and the wallet
                // screen is finished instead of the profile.
                if (Global.selectedPlaceId == 200) {
                    Activity dashboardUser = ActivityDashboardUser.instance;
                    if (dashboardUser != null) {
                        try {
                            dashboardUser.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Activity dashboardSpClinic = ActivityDashboardSpClinic.current;
                    if (dashboardSpClinic != null) {
                        try {
                            dashboardSpClinic.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Activity wallet = ActivityWallet.instance;
                    if (wallet != null) {
                        try {
                            wallet.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Global.cacheVersion = 5;
                    if (Global.sessionState.code == 0) {
                        withdrawalActivity.startActivity(new Intent(withdrawalActivity, ActivityDashboardUser.class));
                    } else {
                        withdrawalActivity.startActivity(new Intent(withdrawalActivity, ActivityDashboardSpClinic.class));
                    }
                    withdrawalActivity.finish();
                }
                return;
            }
            case 23: {
                ActivityListAdmSp admissionsActivity = (ActivityListAdmSp) target;
                // refreshing is cleared before detailHolder is dismissed; no selection or status
                // is checked in this branch.
                admissionsActivity.refreshing = false;
                admissionsActivity.detailHolder.dismiss();
                return;
            }
            case 24: {
                ActivityListSelectVisitFee visitFeeActivity = (ActivityListSelectVisitFee) target;
                visitFeeActivity.dataHolder.dismiss();
                // When Global.debugMode is true, the dismissal is followed by a programmatic click
                // on confirmButton, which runs that button's own click listener.
                if (Global.debugMode) {
                    visitFeeActivity.confirmButton.performClick();
                }
                return;
            }
            case 25:
                ((ActivityListSp) target).groupDataHolder.dismiss();
                return;
            default: {
                // Any unlisted action code reaches here, including 2 and 26. A selection other
                // than code -1 updates txtAdmStatus, stores its code in filter.status, and only
                // then calls searchToday, so the search sees the new status.
                StatusInfo statusInfo = Global.selectedItem;
                if (statusInfo.code != -1) {
                    SearchAdmissionsActivity searchAdmissionsActivity = (SearchAdmissionsActivity) target;
                    TextView textView = searchAdmissionsActivity.txtAdmStatus;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtAdmStatus");
                        throw null;
                    }
                    textView.setText(statusInfo.message);
                    searchAdmissionsActivity.filter.status = statusInfo.code;
                    searchAdmissionsActivity.searchToday();
                }
                return;
            }
            case 27: {
                int defaultState = RegisterDrActivity.DEFAULT_STATE;
                // Uses the same -1 guard as the default branch: it hides txtErrorCity, shows the
                // chosen message in txtCity, and keeps the code in status.
                StatusInfo statusInfo = Global.selectedItem;
                if (statusInfo.code != -1) {
                    RegisterDrActivity registerActivity = (RegisterDrActivity) target;
                    View errorView = registerActivity.txtErrorCity;
                    if (errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorCity");
                        throw null;
                    }
                    errorView.setVisibility(8);
                    TextView cityView = registerActivity.txtCity;
                    if (cityView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtCity");
                        throw null;
                    }
                    cityView.setText(statusInfo.message);
                    registerActivity.status = statusInfo.code;
                }
                return;
            }
            case 28: {
                int defaultState = CancelAdmByDateActivity.DEFAULT_STATE;
                StatusInfo statusInfo = Global.selectedItem;
                if (statusInfo.code != -1) {
                    CancelAdmByDateActivity cancelActivity = (CancelAdmByDateActivity) target;
                    // endEnabled decides which end of admissionParams gets the selected text: true
                    // writes startTime and txtStartTime, and false writes endTime and txtEndTime.
                    boolean endEnabled = cancelActivity.endEnabled;
                    DateRange dateRangeHolder = cancelActivity.admissionParams;
                    TextView timeView;
                    if (endEnabled) {
                        String value = statusInfo.message;
                        dateRangeHolder.getClass();
                        // checkNotNullParameter throws when the selection message is null, so a
                        // null never reaches the range or the label.
                        Intrinsics.checkNotNullParameter(value, "<set-?>");
                        dateRangeHolder.startTime = value;
                        timeView = cancelActivity.txtStartTime;
                        if (timeView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtStartTime");
                            throw null;
                        }
                        timeView.setText(value);
                    } else {
                        String value = statusInfo.message;
                        dateRangeHolder.getClass();
                        Intrinsics.checkNotNullParameter(value, "<set-?>");
                        dateRangeHolder.endTime = value;
                        timeView = cancelActivity.txtEndTime;
                        if (timeView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtEndTime");
                            throw null;
                        }
                        timeView.setText(value);
                    }
                    // Both ends are read back after the write, so the check below compares the
                    // newly set end with the other end's current value.
                    String start = dateRangeHolder.startTime;
                    String end = dateRangeHolder.endTime;
                    cancelActivity.filterState.getClass();
                    // The end-time error shows whenever timeNotAfter(start, end) is false and
                    // hides otherwise, so changing either end can clear it.
                    if (!ApiDateUtils.timeNotAfter(start, end)) {
                        View errorView = cancelActivity.txtErrorEndTime;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndTime");
                            throw null;
                        }
                        errorView.setVisibility(0);
                    } else {
                        View errorView = cancelActivity.txtErrorEndTime;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndTime");
                            throw null;
                        }
                        errorView.setVisibility(8);
                    }
                }
                return;
            }
        }
    }

    // Loads the next page of transactions once the list is scrolled to the bottom.
    @Override
    public void b(NestedScrollView nestedScrollView, int scrollY) {
        TransactionsActivity instance = TransactionsActivity.instance;
        // The bottom counts as reached only when scrollY equals the child's measured height minus
        // the scroll view's; for example, a 3000-pixel child in a 1200-pixel view triggers at
        // scrollY 1800.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;
            // The page number and progress bar advance only when the last page loaded with 200.
            if (Global.selectedPlaceId == 200) {
                transactionsActivity.pageNumber = transactionsActivity.pageNumber + 1;
                View progressBar = transactionsActivity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // The progress bar is shown after the page number is incremented and before
                // loadTransactions is called.
                progressBar.setVisibility(0);
                transactionsActivity.loadTransactions();
            }
        }
    }
}
