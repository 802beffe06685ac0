/*
 * Sends the account form to api/Accounts, choosing the HTTP method and JSON body from the
 * activity's request mode. Record mode posts a body with ServiceCenterID and no ID, while Update
 * mode puts a body with ID and no ServiceCenterID. invoke builds a fresh instance through create
 * and runs invokeSuspend straight away on the calling thread.
 */
package app.recordupdate;

import app.util.AppUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import model.AccountItem;
import api.ApiMode;
import http.HttpMethod;

import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;

import org.json.JSONObject;

/**
 * This coroutine sends the account and stores only the HTTP status in activity.selectedIndex. It
 * has no suspension points; all work happens inside invokeSuspend.
 */
public final class SaveAccountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The activity supplies the mode, the account data and the store, and receives the result.
     */
    public final AccountActivity activity;

    public SaveAccountCoroutine(AccountActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; each call gets a new instance bound to the same activity.
        return new SaveAccountCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AccountActivity activity = this.activity;
        RequestType requestType = activity.mode;
        String body = null;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        // Ordinal 0 is RequestType.Record and 1 is Update, so the constant order in RequestType
        // decides between POST and PUT; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = requestType.ordinal();
        ApiMode apiMode = ApiMode.Api;
        int responseCode;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            AppUtils store = activity.store;
            AccountItem input = activity.accountData;
            // store is only checked for null; sendRequestWithBody is called statically.
            store.getClass();
            Intrinsics.checkNotNullParameter(input, "input");
            JSONObject json = new JSONObject();
            try {
                // The server keys differ from the field names: the account number goes as Number,
                // the card number as Code and the ShabaNo as Key, the same in both branches.
                json.put("ID", input.id);
                json.put("IdCode", input.idCode);
                json.put("Name", input.fullName);
                json.put("Bank", input.bank);
                json.put("Number", input.accountNo);
                json.put("Code", input.cardNo);
                json.put("Key", input.shabaNo);
                body = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both branches store the a field of the response and differ only in method and body.
            responseCode = AppUtils.sendRequestWithBody(HttpMethod.PUT, "api/Accounts", body, apiMode).a;
        } else {
            AppUtils store = activity.store;
            AccountItem input = activity.accountData;
            store.getClass();
            Intrinsics.checkNotNullParameter(input, "input");
            JSONObject json = new JSONObject();
            try {
                json.put("IdCode", input.idCode);
                json.put("Name", input.fullName);
                json.put("Bank", input.bank);
                json.put("Number", input.accountNo);
                json.put("Code", input.cardNo);
                json.put("Key", input.shabaNo);
                json.put("ServiceCenterID", input.serviceCenterId);
                body = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            responseCode = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Accounts", body, apiMode).a;
        }
        // Whatever reads activity.selectedIndex decides what this status means; nothing here checks
        // it.
        activity.selectedIndex = responseCode;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SaveAccountCoroutine coroutine = (SaveAccountCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The return of invokeSuspend is ignored and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
