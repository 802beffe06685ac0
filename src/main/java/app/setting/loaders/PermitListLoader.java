/*
 * Runs a permit request against the API on a coroutine and writes the outcome back into a
 * PermitListActivity. The activity's listType chooses the action. Ordinal 0 fetches all permits
 * with GET api/Permits, parses the JSON array into PermitItem objects and replaces the activity's
 * items. Ordinal 1 sends DELETE api/Permits/{id} for the item at the activity's pageIndex and
 * stores the response's a value in pageSize. The activity supplies the inputs and receives the
 * outputs, so items must already be loaded before a delete runs.
 */
package app.setting.loaders;

import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import core.result.InvalidStateException;
import kotlin.Unit;
import model.PermitItem;
import functions.Function2;
import api.ApiMode;
import http.HttpMethod;
import lambdas.SuspendLambda;
import app.remote3.DataRepository;
import app.util.AppUtils;
import results.ContextPlus;
import kotlinx.coroutines.CoroutineScope;
import app.text2.ApiDateUtils;

import com.google.android.gms.internal.clearcut.a0_2;

import java.util.ArrayList;

import net.fensalix.fensalix.doctor.setting.lists.PermitListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PermitListLoader extends SuspendLambda implements Function2 {
    /**
     * Activity that invokeSuspend both reads and writes; every loader made by invoke or create is
     * bound to this same instance.
     */
    public final PermitListActivity activity;

    public PermitListLoader(PermitListActivity permitListActivity, Continuation loader) {
        super(loader);
        this.activity = permitListActivity;
    }

    /**
     * Builds a fresh loader for the given continuation and runs its body at once. The scope
     * argument is cast but not used, and Unit is returned whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PermitListLoader nextLoader = new PermitListLoader(this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        nextLoader.invokeSuspend(unit);
        return unit;
    }

    /**
     * Returns a new loader on the same activity with the given continuation; the second argument
     * is ignored.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PermitListLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object results) {
        ContextPlus.throwOnFailure(results);
        PermitListActivity appCompatActivity = this.activity;
        PermitRequestType requestType = appCompatActivity.listType;
        // An unset listType ends the call with the Kotlin uninitialized-property exception; the
        // throw after it is never reached.
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        int ordinal = requestType.ordinal();
        ApiMode urlType = ApiMode.Api;
        // Ordinal 0 takes the else branch and fetches, ordinal 1 deletes, and any other ordinal
        // throws InvalidStateException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new InvalidStateException(0);
            }
            DataRepository permitApi = appCompatActivity.helper;
            // Reads the id of the item at pageIndex, so items must hold at least pageIndex + 1
            // entries or get() throws. For example, pageIndex 2 holding id 57 yields DELETE
            // api/Permits/57.
            int permitId = ((PermitItem) appCompatActivity.items.get(appCompatActivity.pageIndex)).id;
            // The getClass() result is unused; the call throws NullPointerException when helper is
            // null, before anything is sent.
            permitApi.getClass();
            // Only the response's a value is kept, in pageSize; the response body is not read on
            // this path.
            appCompatActivity.pageSize = AppUtils.sendRequest(HttpMethod.DELETE, "api/Permits/" + permitId, urlType).a;
        } else {
            appCompatActivity.helper.getClass();
            a0_2 implementation = AppUtils.sendRequest(HttpMethod.GET, "api/Permits", urlType);
            ArrayList arrayList = new ArrayList();
            // A null b or an a other than 200 skips parsing, so the empty list is stored below and
            // the activity's items are cleared.
            if (implementation.b != null && implementation.a == 200) {
                try {
                    JSONArray array = new JSONArray(implementation.b);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        // A missing key or a value of the wrong type throws JSONException, which
                        // ends the loop. Permits parsed before that entry stay in the list and are
                        // still stored.
                        JSONObject jsonObject = array.getJSONObject(i);
                        PermitItem order = new PermitItem();
                        order.id = jsonObject.getInt("ID");
                        order.status = jsonObject.getInt("Status");
                        order.organizationId = jsonObject.getInt("OrganizationID");
                        String string = jsonObject.getString("Description");
                        // On Android, getString returns a JSON null as the text "null". These
                        // non-null checks let that text through unchanged into description,
                        // permitCode, organizationName and thumbImage.
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        order.description = string;
                        string = jsonObject.getString("PermitCode");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        order.permitCode = string;
                        string = jsonObject.getString("OrganizationName");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        order.organizationName = string;
                        string = jsonObject.getString("ThumbImage");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        order.thumbImage = string;
                        string = jsonObject.getString("Issue");
                        // Issue is converted with ApiDateUtils.formatJalaliDate only when it is
                        // neither the text "null" nor empty; otherwise order.issue keeps
                        // PermitItem's initial value.
                        if (!Intrinsics.areEqual(string, "null")) {
                            Intrinsics.checkNotNull(string);
                            if (string.length() > 0) {
                                order.issue = String.valueOf(ApiDateUtils.formatJalaliDate(string, 1));
                            }
                        }
                        // Expire follows the same rule as Issue.
                        string = jsonObject.getString("Expire");
                        if (!Intrinsics.areEqual(string, "null")) {
                            Intrinsics.checkNotNull(string);
                            if (string.length() > 0) {
                                order.expire = String.valueOf(ApiDateUtils.formatJalaliDate(string, 1));
                            }
                        }
                        // The thumbnail is read again instead of taken from order.thumbImage. It
                        // is Base64-decoded with default flags only when it is non-empty and not
                        // "null". If the bytes are not a decodable image, decodeByteArray returns
                        // null.
                        String thumbImage = jsonObject.getString("ThumbImage");
                        Intrinsics.checkNotNull(thumbImage);
                        if (thumbImage.length() > 0 && !thumbImage.equals("null")) {
                            byte[] contents = Base64.decode(thumbImage, 0);
                            order.image = BitmapFactory.decodeByteArray(contents, 0, contents.length);
                        }
                        arrayList.add(order);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Replaces the activity's items with the new list, even when it is empty or only
            // partly filled.
            appCompatActivity.items = arrayList;
        }
        return Unit.INSTANCE;
    }
}
