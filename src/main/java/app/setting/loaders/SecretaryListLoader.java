/*
 * Lists or deletes secretaries through the API on a coroutine, driven by and filled into a
 * SecretaryListActivity. The activity's adapter field, a PermitRequestType2, chooses the action.
 * List fetches api/User/SecretaryList, turns each JSON entry into a SecretaryItem with a decoded
 * thumbnail, then keeps only entries whose SectionID equals the activity's loadCount before
 * replacing items. Delete sends a DELETE naming the secretary at pageIndex and the loadCount
 * section, and stores the response's a value in pageSize. Items must be loaded before a delete can
 * pick an entry.
 */
package app.setting.loaders;

import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import core.result.InvalidStateException;
import kotlin.Unit;
import models.SecretaryItem;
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
import java.util.Arrays;

import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SecretaryListLoader extends SuspendLambda implements Function2 {
    /**
     * Activity that supplies adapter, loadCount, pageIndex and items, and receives items or
     * pageSize.
     */
    public final SecretaryListActivity activity;

    public SecretaryListLoader(SecretaryListActivity secretaryListActivity, Continuation loader) {
        super(loader);
        this.activity = secretaryListActivity;
    }

    /**
     * Makes a loader for the given continuation through create and runs its body directly,
     * returning that result, which is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SecretaryListLoader) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SecretaryListLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object results) {
        // i stays 0 and only serves as the start index of the section filter below.
        int i = 0;
        ContextPlus.throwOnFailure(results);
        SecretaryListActivity appCompatActivity = this.activity;
        PermitRequestType2 permitRequestType2 = appCompatActivity.adapter;
        // An unset adapter ends the call with the Kotlin uninitialized-property exception; the
        // throw after it is never reached.
        if (permitRequestType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        int ordinal = permitRequestType2.ordinal();
        // Ordinal 0 (List) takes the else branch, ordinal 1 (Delete) sends the DELETE, and
        // anything else throws InvalidStateException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new InvalidStateException(0);
            }
            ApiDateUtils dateUtils = appCompatActivity.lock;
            int sectionId = appCompatActivity.loadCount;
            // pageIndex must fall inside items or get() throws. With secretaryId "s1" and
            // loadCount 4, the path becomes api/User/Secretary?SecretaryID=s1&SecID=4, with the id
            // appended as is.
            String secretaryId = ((SecretaryItem) appCompatActivity.items.get(appCompatActivity.pageIndex)).id;
            // The getClass() result is unused; the call throws NullPointerException when lock is
            // null.
            dateUtils.getClass();
            Intrinsics.checkNotNullParameter(secretaryId, "serviceProviderId");
            StringBuilder sb = new StringBuilder();
            sb.append("api/User/Secretary?SecretaryID=");
            sb.append(secretaryId);
            sb.append("&SecID=");
            sb.append(sectionId);
            a0_2 implementation = AppUtils.sendRequest(HttpMethod.DELETE, sb.toString(), ApiMode.Api);
            // Only the response's a value is kept, in pageSize; the body is not read.
            appCompatActivity.pageSize = implementation.a;
        } else {
            ApiDateUtils dateUtils2 = appCompatActivity.lock;
            int sectionId2 = appCompatActivity.loadCount;
            dateUtils2.getClass();
            a0_2 implementation2 = AppUtils.sendRequest(HttpMethod.GET, "api/User/SecretaryList", ApiMode.Api);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Parsing runs only when b is non-null and a is 200. Otherwise both lists stay empty
            // and items becomes empty.
            if (implementation2.b != null) {
                if (implementation2.a == 200) {
                    try {
                        JSONArray array = new JSONArray(implementation2.b);
                        int length = array.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject jsonObject = array.getJSONObject(i2);
                            SecretaryItem registerItem = new SecretaryItem();
                            // A missing key throws JSONException and ends the loop. Secretaries
                            // parsed before that entry still go through the section filter.
                            String string = jsonObject.getString("ID");
                            Intrinsics.checkNotNullParameter(string, "<set-?>");
                            registerItem.id = string;
                            string = jsonObject.getString("IdCode");
                            Intrinsics.checkNotNullParameter(string, "<set-?>");
                            registerItem.idCode = string;
                            string = jsonObject.getString("Mobile");
                            Intrinsics.checkNotNullParameter(string, "<set-?>");
                            registerItem.mobile = string;
                            string = jsonObject.getString("ImgThumb");
                            Intrinsics.checkNotNullParameter(string, "<set-?>");
                            registerItem.imgThumb = string;
                            registerItem.sectionId = jsonObject.getInt("SectionID");
                            // Joins the first and last name with one space, so "A" and "B" give "A
                            // B". A JSON null in either part shows as the text "null".
                            String fullName = String.format("%s %s", Arrays.copyOf(new Object[]{jsonObject.getString("FirstName"), jsonObject.getString("LastName")}, 2));
                            registerItem.fullName = fullName;
                            // The thumbnail is decoded with no empty or "null" check.
                            // Base64.decode reports malformed input with IllegalArgumentException,
                            // which the JSONException handler does not catch, so it leaves
                            // invokeSuspend.
                            byte[] contents = Base64.decode(registerItem.imgThumb, 0);
                            registerItem.image = BitmapFactory.decodeByteArray(contents, 0, contents.length);
                            arrayList.add(registerItem);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Keep only the secretaries of the current section
            int size = arrayList.size();
            // With loadCount 3 and parsed SectionIDs 3, 5, 3, the first and third items are kept,
            // in their original order.
            for (int i4 = i; i4 < size; i4++) {
                if (((SecretaryItem) arrayList.get(i4)).sectionId == sectionId2) {
                    arrayList2.add(arrayList.get(i4));
                }
            }
            // The filtered list replaces items, even when no entry matched.
            appCompatActivity.items = arrayList2;
        }
        return Unit.INSTANCE;
    }
}
