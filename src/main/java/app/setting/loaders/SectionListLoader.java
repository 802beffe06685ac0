/*
 * Runs a section list or delete request on a coroutine for a SectionListActivity, chosen by the
 * activity's adapter field of type SectionRequestType. List fetches api/Sections/{loadCount}, maps
 * each entry's ID and Name into a PublicItemModel, and replaces items. Delete sends DELETE
 * api/Sections/{id} for the item at pageIndex and stores the response's a value in pageSize.
 */
package app.setting.loaders;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import core.result.InvalidStateException;
import kotlin.Unit;
import functions.Function2;
import api.ApiMode;
import http.HttpMethod;
import lambdas.SuspendLambda;
import app.settings.PublicItemModel;
import app.remote3.DataRepository;
import app.util.AppUtils;
import results.ContextPlus;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.clearcut.a0_2;

import java.util.ArrayList;

import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SectionListLoader extends SuspendLambda implements Function2 {
    public final SectionListActivity activity;

    public SectionListLoader(SectionListActivity sectionListActivity, Continuation loader) {
        super(loader);
        this.activity = sectionListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SectionListLoader) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SectionListLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object results) {
        ContextPlus.throwOnFailure(results);
        SectionRequestType requestType = this.activity.adapter;
        // An unset adapter ends the call with the Kotlin uninitialized-property exception; the
        // throw after it is never reached.
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        } else {
            switch (requestType.ordinal()) {
                case 0:
                    AppUtils repository = this.activity.helper;
                    int i = this.activity.loadCount;
                    // sendRequest is called statically; the unused getClass() call only throws
                    // NullPointerException when helper is null.
                    repository.getClass();
                    // loadCount goes straight into the path, so loadCount 7 requests
                    // api/Sections/7.
                    a0_2 implementation = AppUtils.sendRequest(HttpMethod.GET, "api/Sections/"+i, ApiMode.Api);
                    ArrayList arrayList = new ArrayList();
                    // A null b or an a other than 200 leaves the list empty, and that empty list
                    // still replaces items.
                    if (implementation.b != null && implementation.a == 200) {
                        try {
                            JSONArray array = new JSONArray(implementation.b);
                            int length = array.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                JSONObject jsonObject = array.getJSONObject(i2);
                                // A missing or non-numeric ID, or a missing Name, throws
                                // JSONException. Sections parsed before that entry are kept.
                                int id = jsonObject.getInt("ID");
                                String name = jsonObject.getString("Name");
                                PublicItemModel articleItem = new PublicItemModel(name, id);
                                arrayList.add(articleItem);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Stores the list even when parsing stopped early or found nothing.
                    this.activity.items = arrayList;
                    return Unit.INSTANCE;
                case 1:
                    int index = this.activity.pageIndex;
                    AppUtils appRepository = this.activity.helper;
                    // pageIndex must fall inside items or get() throws. Index 1 holding id 12
                    // produces DELETE api/Sections/12.
                    PublicItemModel wardRacksItem = (PublicItemModel) this.activity.items.get(index);
                    int sectionId = wardRacksItem.id;
                    appRepository.getClass();
                    String str = "api/Sections/"+sectionId;
                    a0_2 implementation2 = AppUtils.sendRequest(HttpMethod.DELETE, str, ApiMode.Api);
                    // Only the response's a value is kept; the body is not read on delete.
                    this.activity.pageSize = implementation2.a;
                    return Unit.INSTANCE;
                default:
                    throw new InvalidStateException(0);
            }
        }
    }
}
