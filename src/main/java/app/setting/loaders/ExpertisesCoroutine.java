/*
 * Runs one service-provider expertise request for ExpertisesListActivity, chosen by the ordinal of
 * its listMode. Record sends a PUT with the id held in totalCount. Delete sends a DELETE for the
 * sub-expertise at index pageNumber of expertises. List fetches every expertise and replaces the
 * expertises list. The two write requests leave their response on the activity's adapter and copy
 * its a field into pageSize; only List parses a body. listMode must be set before launch, and
 * ExpertisesListCallback sets it together with totalCount.
 */
package app.setting.loaders;

import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import app.util.AppUtils;
import paging.Paginator;
import models.ExpertiseItem;
import suspending.ContinuationImpl;
import results.ContextPlus;
import kotlin.jvm.internal.Intrinsics;
import core.result.InvalidStateException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import api.ApiMode;
import http.HttpMethod;

import java.util.ArrayList;

import net.fensalix.fensalix.doctor.setting.lists.ExpertisesListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExpertisesCoroutine extends ContinuationImpl implements SuspendFunction2 {
    public final ExpertisesListActivity activity;

    public ExpertisesCoroutine(ExpertisesListActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ExpertisesCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContextPlus.throwOnFailure(result);
        ExpertisesListActivity activity = this.activity;
        // An unset listMode throws here, before any request is made.
        if (activity.listMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        // Cases follow ExpertisesRequestType's declaration order, 0 List, 1 Delete, 2 Record, so
        // reordering the enum changes which request is sent.
        switch (activity.listMode.ordinal()) {
            case 2:
                Paginator paginator1 = activity.adapter;
                // getClass() only makes a null adapter fail with NullPointerException before the
                // request is sent.
                paginator1.getClass();
                // The PUT carries an empty string body and the id travels in the path, e.g.
                // totalCount 17 gives api/ServiceProviders/17.
                paginator1.response = AppUtils.sendRequestWithBody(
                        HttpMethod.PUT,
                        "api/ServiceProviders/" + activity.totalCount,
                        "",
                        ApiMode.Api
                );
                activity.pageSize = paginator1.response.a;
                break;
            case 1:
                Paginator paginator = activity.adapter;
                // pageNumber is used as an index into expertises and must point at an existing
                // entry, or get throws IndexOutOfBoundsException.
                int subExpertiseId = ((ExpertiseItem) activity.expertises.get(activity.pageNumber)).subExpertiseId;
                paginator.getClass();
                paginator.response = AppUtils.sendRequest(
                        HttpMethod.DELETE,
                        "api/ServiceProviders/Exp/" + subExpertiseId,
                        ApiMode.Api
                );
                activity.pageSize = paginator.response.a;
                break;
            case 0:
                Paginator paginator2 = activity.adapter;
                paginator2.getClass();
                paginator2.response = AppUtils.sendRequest(HttpMethod.GET, "api/ServiceProviders/ListExp", ApiMode.Api);
                // Starts empty, so a failed list request clears expertises.
                ArrayList items = new ArrayList();
                if (paginator2.response.b != null && paginator2.response.a == 200) {
                    // The catch wraps the loop, so a bad element ends parsing and the items before
                    // it are kept.
                    try {
                        JSONArray json = new JSONArray(paginator2.response.b);
                        int length = json.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = json.getJSONObject(i);
                            int groupId = obj.getInt("GID");
                            int expertiseId = obj.getInt("EID");
                            int subExpertiseId2 = obj.getInt("SEID");
                            String groupName = obj.getString("GName");
                            Intrinsics.checkNotNullExpressionValue(groupName, "getString(...)");
                            String expertiseName = obj.getString("EName");
                            Intrinsics.checkNotNullExpressionValue(expertiseName, "getString(...)");
                            String subExpertiseName = obj.getString("SEName");
                            Intrinsics.checkNotNullExpressionValue(subExpertiseName, "getString(...)");
                            ExpertiseItem item = new ExpertiseItem();
                            item.groupId = groupId;
                            item.expertiseId = expertiseId;
                            item.subExpertiseId = subExpertiseId2;
                            item.groupName = groupName;
                            item.expertiseName = expertiseName;
                            item.subExpertiseName = subExpertiseName;
                            items.add(item);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                activity.expertises = items;
                break;
            default:
                // Not reached by the three declared constants; it guards any other ordinal.
                throw new InvalidStateException(0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // create ignores scope; the new instance runs synchronously and invoke returns Unit.
        ExpertisesCoroutine coroutine = (ExpertisesCoroutine) create((Continuation) o1, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
