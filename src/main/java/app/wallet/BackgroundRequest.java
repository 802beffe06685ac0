/*
 * Runs one synchronous network request for a wallet or admission screen and hands the outcome back
 * through the handler. The kind field selects the job: 0 fetches a payment address for a credit
 * top-up, 1 either loads the bank list or submits a refund, and any other value counts or creates
 * admissions. Results travel in Ref holders or activity fields, and a RequestTask is posted
 * afterwards to read them, so each holder is written before the post.
 */
package app.wallet;

import admission.AdmissionData;

import admissions.listeners.AdmissionAction;

import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.background.tasks.RequestTask;
import core.result.InvalidStateException;
import app.fees.VisitFeeHelper;
import config.Endpoints;
import api.ApiMode;
import http.HttpMethod;
import app.settings.PublicItemModel;
import app.text2.ApiDateUtils;
import app.util.AppUtils;

import com.google.android.gms.internal.clearcut.a0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.wallet.IncreaseInCreditActivity;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class BackgroundRequest implements Runnable {
    /**
     * Selects the branch in run: 0, 1, or any other value for the admission job.
     */
    public final int kind;
    /**
     * arg1, arg2 and bar have no fixed type; each branch casts them to what it expects, so a
     * constructor call with the wrong objects fails with ClassCastException at run time.
     */
    public final Object arg1;
    public final Object arg2;
    public final Handler handler;
    /**
     * Holds a ProgressBar for kinds 0 and 1 and the dialog IntRef for the admission job.
     */
    public final Object bar;

    public BackgroundRequest(Object arg1, Object arg2, Handler handler, ProgressBar bar, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.handler = handler;
        this.bar = bar;
    }

    /**
     * Fixes kind at 2 for the admission job; state receives the count and dialog the create
     * result, depending on the request type.
     */
    public BackgroundRequest(RecordAdmissionActivity activity, Ref.IntRef state, Ref.IntRef dialog, Handler handler) {
        this.kind = 2;
        this.arg1 = activity;
        this.arg2 = state;
        this.bar = dialog;
        this.handler = handler;
    }

    @Override
    public final void run() {
        HttpMethod get = HttpMethod.GET;
        HttpMethod post = HttpMethod.POST;
        Handler handler = this.handler;
        // Every request made in run goes out with ApiMode.Api.
        ApiMode run = ApiMode.Api;
        Object bar = this.bar;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (this.kind) {
            case 0: {
                IncreaseInCreditActivity increaseCredit = IncreaseInCreditActivity.instance;
                IncreaseInCreditActivity increaseInCreditActivity = (IncreaseInCreditActivity) arg2;
                String amount = increaseInCreditActivity.currency;
                // throwUninitializedPropertyAccessException always throws, so a never-set property
                // ends the run here and nothing is posted; the null assignment after it is never
                // reached, and the same holds for each such check below.
                if (amount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("amount");
                    amount = null;
                }
                // The amount is appended as a path segment without encoding, e.g. currency "50000"
                // gives api/FinAccounts/AddCreditPay/50000.
                String concat = "api/FinAccounts/AddCreditPay/".concat(amount);
                a0_2 response = AppUtils.sendRequest(get, concat, run);
                String actionAddress;
                // The address is read only when b is non-null and a is 200. PaymentData is itself
                // a JSON string, so it is parsed a second time to reach ActionAddress; any other
                // response, or a parse failure at either level, leaves the address null.
                if (response.b != null && response.a == 200) {
                    try {
                        String paymentData = new JSONObject(response.b).getString("PaymentData");
                        try {
                            actionAddress = new JSONObject(paymentData).getString("ActionAddress");
                        } catch (JSONException innerException) {
                            innerException.printStackTrace();
                            actionAddress = null;
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        actionAddress = null;
                    }
                } else {
                    actionAddress = null;
                }
                // The address is stored in the caller's ObjectRef before posting so the posted
                // task sees it; null means no address was obtained.
                Ref.ObjectRef addressRef = (Ref.ObjectRef) arg1;
                addressRef.element = actionAddress;
                handler.post(new RequestTask(bar, increaseInCreditActivity, addressRef, 3));
                return;
            }
            case 1: {
                String json;
                WithdrawFromWalletActivity withdrawFromWallet = (WithdrawFromWalletActivity) arg1;
                // requestSender decides the branch: ordinal 0 (ListOfBanks) loads banks, 1
                // (WithdrawFromWallet) submits the refund.
                WithdrawRequestType withdrawRequestType = withdrawFromWallet.requestSender;
                if (withdrawRequestType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestType");
                    withdrawRequestType = null;
                }
                int ordinal = withdrawRequestType.ordinal();
                Ref.IntRef progressState = (Ref.IntRef) arg2;
                ApiDateUtils apiDateUtils = withdrawFromWallet.loader;
                if (ordinal == 0) {
                    // getClass here only forces a null check on loader; nothing from it is used.
                    apiDateUtils.getClass();
                    a0_2 response = AppUtils.sendRequest(get, "api/Accounts/Banks", run);
                    // items is assigned even when the request fails, so a failed load replaces
                    // earlier banks with an empty list.
                    ArrayList<PublicItemModel> banksList = new ArrayList<PublicItemModel>();
                    if (response.b != null && response.a == 200) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.b);
                            // Each element needs an integer ID and a string Name; a bad element
                            // stops the loop, keeping the banks parsed before it.
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject o = jsonArray.getJSONObject(index);
                                int ID = o.getInt("ID");
                                String Name = o.getString("Name");
                                banksList.add(new PublicItemModel(Name, ID));
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                    withdrawFromWallet.items = banksList;
                } else {
                    // The enum has two constants, so no other ordinal can occur with the present
                    // type.
                    if (ordinal != 1) {
                        throw new InvalidStateException(0);
                    }
                    TextView bankTxt = withdrawFromWallet.titleView;
                    if (bankTxt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnBank");
                        bankTxt = null;
                    }
                    // The bank sent is whatever text titleView shows, not an ID from the bank
                    // list.
                    String bank = bankTxt.getText().toString();
                    String cardNo = withdrawFromWallet.cardNumber;
                    if (cardNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cardNo");
                        cardNo = null;
                    }
                    String amount = withdrawFromWallet.amount;
                    if (amount == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("amount");
                        amount = null;
                    }
                    apiDateUtils.getClass();
                    Intrinsics.checkNotNullParameter(bank, "bankName");
                    try {
                        // Builds an object with Bank, CardNo and Amount; if building fails, json
                        // is null and is still passed to the request.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Bank", bank);
                        jsonObject.put("CardNo", cardNo);
                        jsonObject.put("Amount", amount);
                        json = jsonObject.toString();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        json = null;
                    }
                    a0_2 response = AppUtils.sendRequestWithBody(post, "api/FinAccounts/Refund", json, run);
                    // The balance is refreshed only when b is non-null and a is 200; the value
                    // goes both to Global.endpoints and into preferences under creditBalance.
                    if (response.b != null && response.a == 200) {
                        Endpoints endpoints = Global.endpoints;
                        String credit;
                        try {
                            credit = new JSONObject(response.b).getString("Credit");
                        } catch (JSONException jsonException) {
                            // A reply without Credit keeps the balance stored before.
                            jsonException.printStackTrace();
                            credit = endpoints.creditBalance;
                        }
                        Intrinsics.checkNotNullParameter(credit, "<set-?>");
                        endpoints.creditBalance = credit;
                        Global.preferencesEditor.putString("creditBalance", credit);
                        Global.preferencesEditor.apply();
                    }
                    // a is copied into progressState whatever the outcome, so the posted task can
                    // tell 200 from other values.
                    progressState.element = response.a;
                }
                // The task is posted for both request types. For ListOfBanks, progressState stays
                // unchanged. The ProgressBar cast picks the constructor that takes the activity as
                // handler and progressState as progressBar, which is how kind 4 reads them.
                handler.post(new RequestTask((ProgressBar) bar, withdrawFromWallet, progressState, 4));
                return;
            }
            default: {
                String requestBody;
                RecordAdmissionActivity admission = (RecordAdmissionActivity) arg1;
                // weekdayPicker holds the request type here: ordinal 0 counts admissions, 1
                // creates them.
                AdmissionAction action = admission.weekdayPicker;
                if (action == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestType");
                    action = null;
                }
                int ordinal = action.ordinal();
                Ref.IntRef count = (Ref.IntRef) arg2;
                Ref.IntRef insert = (Ref.IntRef) bar;
                AdmissionData input = admission.admissionData;
                VisitFeeHelper fee = admission.visitFeeHelper;
                // Count branch: selectedPlaceId is reset to 0 in shared global state before the
                // request is sent.
                if (ordinal == 0) {
                    ApiDateUtils time = fee.dateUtils;
                    Intrinsics.checkNotNullParameter(input, "input");
                    Global.selectedPlaceId = 0;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ServiceProviderID", Global.selectedProviderId);
                        jsonObject.put("SectionID", Global.selectedSectionId);
                        jsonObject.put("Status", 0);
                        // The date part comes from formatDateDashed and the time is appended after
                        // a literal T, giving one date-time string per bound.
                        jsonObject.put("StartDate", ApiDateUtils.formatDateDashed(input.startDate) + "T" + input.startTime);
                        jsonObject.put("EndDate", ApiDateUtils.formatDateDashed(input.endDate) + "T" + input.endTime);
                        requestBody = jsonObject.toString();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        requestBody = null;
                    }
                    a0_2 countResponse = AppUtils.sendRequestWithBody(post, "api/Admissions/Count", requestBody, run);
                    // countValue stays 0 when the request fails or Count cannot be read, so a
                    // failure looks the same as zero admissions.
                    int countValue = 0;
                    if (countResponse.b != null && countResponse.a == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(countResponse.b);
                            countValue = jsonObject.getInt("Count");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                    count.element = countValue;
                } else {
                    if (ordinal != 1) throw new InvalidStateException(0);
                    ApiDateUtils time = fee.dateUtils;
                    Intrinsics.checkNotNullParameter(input, "input");
                    try {
                        JSONObject jsonObject = new JSONObject();
                        int admType = input.admType;
                        // AdmType is sent only when positive; 0 or a negative value leaves the key
                        // out of the body.
                        if (admType > 0) {
                            jsonObject.put("AdmType", admType);
                        }
                        jsonObject.put("AdmStatus", 0);
                        jsonObject.put("HijriHolidays", input.hijriHolidays);
                        jsonObject.put("NationalHoliDays", input.nationalHolidays);
                        jsonObject.put("StartTime", input.startTime);
                        jsonObject.put("EndTime", input.endTime);
                        jsonObject.put("StartDate", ApiDateUtils.formatDateDashed(input.startDate));
                        jsonObject.put("EndDate", ApiDateUtils.formatDateDashed(input.endDate));
                        jsonObject.put("AdmNo", input.admNo);
                        jsonObject.put("ServiceProviderID", Global.selectedProviderId);
                        jsonObject.put("SectionID", Global.selectedSectionId);
                        // workDays is wrapped in a JSONArray so it goes into the body as an array.
                        jsonObject.put("WorkDays", new JSONArray(input.workDays));
                        requestBody = jsonObject.toString();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        requestBody = null;
                    }
                    a0_2 createResponse = AppUtils.sendRequestWithBody(post, "api/Admissions",
                            requestBody, run);
                    // Only a from the create response is kept, in the dialog IntRef; its body is
                    // not read.
                    insert.element = createResponse.a;
                }
                // Only one of count and insert was written above; the other keeps whatever value
                // it had before this run.
                handler.post(new RequestTask(arg1, arg2, bar, 12));
                return;
            }
        }
    }
}
