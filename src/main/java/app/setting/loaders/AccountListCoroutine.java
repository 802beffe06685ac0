/*
 * Fetches the account list with a GET to api/Accounts, turns each JSON element into an AccountItem
 * and stores the finished list on the activity's accounts field. invoke builds a fresh instance
 * through create and runs invokeSuspend straight away, so the request and the parsing happen on
 * whichever thread calls invoke. The list is replaced in one assignment at the end. A response
 * with a null b, or an a other than 200, leaves accounts as an empty list rather than the previous
 * one.
 */
package app.setting.loaders;

import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import app.util.AppUtils;
import suspending.ContinuationImpl;
import results.ContextPlus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import api.ApiMode;
import http.HttpMethod;

import com.google.android.gms.internal.clearcut.a0_2;

import java.util.ArrayList;

import net.fensalix.fensalix.doctor.setting.lists.AccountListActivity;

import model.AccountItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountListCoroutine extends ContinuationImpl implements SuspendFunction2 {
    /**
     * Activity whose accounts field receives the parsed list; create passes this same reference to
     * each new instance.
     */
    public final AccountListActivity activity;

    public AccountListCoroutine(AccountListActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new AccountListCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContextPlus.throwOnFailure(result);
        a0_2 response = AppUtils.sendRequest(HttpMethod.GET, "api/Accounts", ApiMode.Api);

        // Starts empty, so a failed or rejected request still overwrites accounts with an empty
        // list.
        ArrayList accounts = new ArrayList();
        if (response.b != null && response.a == 200) {
            // The catch sits outside the loop: if element 3 of 5 lacks a key or has a wrong type,
            // parsing stops there and the two accounts already added are kept.
            try {
                JSONArray json = new JSONArray(response.b);
                int length = json.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = json.getJSONObject(i);
                    AccountItem account = new AccountItem();
                    String id = obj.getString("ID");
                    Intrinsics.checkNotNullParameter(id, "<set-?>");
                    // ID arrives as a string and is parsed to int; a non-numeric value throws
                    // NumberFormatException, which the JSONException handler does not catch.
                    account.id = Integer.parseInt(id);
                    // Balance and FutureBalance are read as long and kept as plain decimal
                    // strings, e.g. 250000 becomes "250000" with no grouping.
                    account.balance = String.valueOf(obj.getLong("Balance"));
                    account.futureBalance = String.valueOf(obj.getLong("FutureBalance"));
                    String idCode = obj.getString("IdCode");
                    Intrinsics.checkNotNullParameter(idCode, "<set-?>");
                    account.idCode = idCode;
                    String name = obj.getString("Name");
                    Intrinsics.checkNotNullParameter(name, "<set-?>");
                    account.name = name;
                    String bank = obj.getString("Bank");
                    Intrinsics.checkNotNullParameter(bank, "<set-?>");
                    account.bank = bank;
                    String number = obj.getString("Number");
                    Intrinsics.checkNotNullParameter(number, "<set-?>");
                    account.number = number;
                    String code = obj.getString("Code");
                    Intrinsics.checkNotNullParameter(code, "<set-?>");
                    account.code = code;
                    String key = obj.getString("Key");
                    Intrinsics.checkNotNullParameter(key, "<set-?>");
                    account.key = key;
                    // SCID is read directly as an int, unlike ID, which goes through a string
                    // parse.
                    account.serviceCenterId = obj.getInt("SCID");
                    String serviceCenterName = obj.getString("SCName");
                    Intrinsics.checkNotNullParameter(serviceCenterName, "<set-?>");
                    account.serviceCenterName = serviceCenterName;
                    accounts.add(account);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        this.activity.accounts = accounts;

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // create ignores its second argument, so scope only has to be castable to CoroutineScope.
        AccountListCoroutine coroutine = (AccountListCoroutine) create((Continuation) o1, scope);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously and discards its value; invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
