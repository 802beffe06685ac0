/*
 * Loads the payment turnover of one account over a date range and stores it on the activity's
 * turnovers field. It reads accountTurnover, startDate and endDate from the activity and posts
 * them as JSON to api/Accounts/Payments. It then maps each returned element to a PaymentItem with
 * a formatted price, a status label taken from a string array resource and reformatted dates. The
 * three activity fields must be non-null at launch, and Global.appContext must be set because the
 * resource lookups go through it.
 */
package app.setting.loaders;

import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import app.util.AppUtils;
import app.text2.ApiDateUtils;
import models.PaymentItem;
import suspending.ContinuationImpl;
import results.ContextPlus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import api.ApiMode;
import http.HttpMethod;

import com.google.android.gms.internal.clearcut.a0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.doctor.setting.lists.AccountTurnoverActivity;
import net.fensalix.fensalix.general.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountTurnoverCoroutine extends ContinuationImpl implements SuspendFunction2 {
    /**
     * Supplies the request inputs and receives the result list.
     */
    public final AccountTurnoverActivity activity;

    public AccountTurnoverCoroutine(AccountTurnoverActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new AccountTurnoverCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContextPlus.throwOnFailure(result);
        AccountTurnoverActivity activity = this.activity;

        String accountId = activity.accountTurnover;
        String startDate = activity.startDate;
        String endDate = activity.endDate;
        // All three must be non-null when the coroutine runs; a null throws before any request is
        // built.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        String json = null;
        JSONObject object = new JSONObject();

        try {
            object.put("AccountID", accountId);
            // The start is pinned to midnight and the end to 23:59:59, so the whole end day is
            // included.
            object.put("StartDate", ApiDateUtils.formatDateDashed(startDate).concat("T00:00:00"));
            object.put("EndDate", ApiDateUtils.formatDateDashed(endDate).concat("T23:59:59"));
            json = object.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        a0_2 response = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Accounts/Payments", json, ApiMode.Api);

        // Starts empty, so a failed request clears turnovers instead of keeping older rows.
        ArrayList payments = new ArrayList();
        if (response.b != null && response.a == 200) {
            // One try wraps the whole loop: a malformed element ends parsing there, and the rows
            // already added are still stored.
            try {
                JSONArray json2 = new JSONArray(response.b);
                int length = json2.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = json2.getJSONObject(i);
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                    String priceString = obj.getString("Price");
                    Intrinsics.checkNotNullExpressionValue(priceString, "getString(...)");
                    // Price is parsed as a long and grouped with US separators, e.g. "1500000"
                    // becomes "1,500,000" followed by a space and the toman string.
                    String price = formatter.format(Long.parseLong(priceString))
                            + " " + Global.appContext.getString(R.string.toman);
                    String[] statusArray = Global
                            .appContext.getResources()
                            .getStringArray(R.array.payment_types);
                    Intrinsics.checkNotNullExpressionValue(statusArray, "getStringArray(...)");
                    String statusString = obj.getString("Status");
                    Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
                    // Status is an index into payment_types, e.g. "2" picks the third entry. A
                    // value outside the array throws ArrayIndexOutOfBoundsException and a
                    // non-numeric one throws NumberFormatException; the JSONException handler
                    // catches neither.
                    String status = statusArray[Integer.parseInt(statusString)];
                    String dateString = obj.getString("Date");
                    Intrinsics.checkNotNullExpressionValue(dateString, "getString(...)");
                    // Date and AdmDate both pass through formatTimeAndDay before they are stored.
                    String date = ApiDateUtils.formatTimeAndDay(dateString);
                    String admDateString = obj.getString("AdmDate");
                    Intrinsics.checkNotNullExpressionValue(admDateString, "getString(...)");
                    String admDate = ApiDateUtils.formatTimeAndDay(admDateString);
                    String subPaymentIdString = obj.getString("SubPaymentID");
                    Intrinsics.checkNotNullExpressionValue(subPaymentIdString, "getString(...)");
                    String invoiceUidString = obj.getString("InvoiceUID");
                    Intrinsics.checkNotNullExpressionValue(invoiceUidString, "getString(...)");
                    String descriptionString = obj.getString("Description");
                    Intrinsics.checkNotNullExpressionValue(descriptionString, "getString(...)");
                    Intrinsics.checkNotNull(status);
                    // This key starts with a lowercase letter, unlike its neighbours, and JSON
                    // keys are case-sensitive, so it must match the server's spelling exactly.
                    String payaRefNumberString = obj.getString("payaRefNumber");
                    Intrinsics.checkNotNullExpressionValue(payaRefNumberString, "getString(...)");
                    String payaStautsDescString = obj.getString("PayaStatusDesc");
                    Intrinsics.checkNotNullExpressionValue(payaStautsDescString, "getString(...)");
                    String fullNameString = obj.getString("FullName");
                    Intrinsics.checkNotNullExpressionValue(fullNameString, "getString(...)");
                    String admIdString = obj.getString("AdmID");
                    Intrinsics.checkNotNullExpressionValue(admIdString, "getString(...)");
                    Intrinsics.checkNotNullParameter(price, "price");
                    PaymentItem item = new PaymentItem();
                    item.subPaymentId = subPaymentIdString;
                    item.price = price;
                    item.invoiceUid = invoiceUidString;
                    item.description = descriptionString;
                    item.status = status;
                    item.payaRefNumber = payaRefNumberString;
                    item.payaStatusDesc = payaStautsDescString;
                    item.fullName = fullNameString;
                    item.date = date;
                    item.admDate = admDate;
                    item.admId = admIdString;
                    payments.add(item);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        // The list replaces turnovers in one assignment once parsing is done.
        activity.turnovers = payments;

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // create ignores scope; the new instance runs to completion before invoke returns Unit.
        AccountTurnoverCoroutine coroutine = (AccountTurnoverCoroutine) create((Continuation) o1, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
