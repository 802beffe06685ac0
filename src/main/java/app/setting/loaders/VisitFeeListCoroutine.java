/*
 * Loads or deletes visit fees for the section and provider chosen earlier. The list request builds
 * its URL from Global.selectedSectionId and Global.selectedProviderId, which ActivityCallback sets
 * when a provider is picked, and it replaces the activity's items. The delete request takes the id
 * of the entry at index loadCount in items and stores the response's a in status. invoke runs the
 * body directly on the calling thread through a fresh instance from create.
 */
package app.setting.loaders;

import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import app.util.AppUtils;
import suspending.ContinuationImpl;
import results.ContextPlus;
import kotlin.jvm.internal.Intrinsics;
import core.result.InvalidStateException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import api.ApiMode;
import http.HttpMethod;

import com.google.android.gms.internal.clearcut.a0_2;

import java.util.ArrayList;

import net.fensalix.fensalix.doctor.setting.lists.VisitFeeListActivity;
import net.fensalix.fensalix.general.Global;

import model.VisitFeeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one visit-fee request for the activity, chosen by its requestType. Results are written back onto
 * the activity's fields.
 */
public final class VisitFeeListCoroutine extends ContinuationImpl implements SuspendFunction2 {
    /**
     * Source of the request inputs and target for status and items.
     */
    public final VisitFeeListActivity activity;

    public VisitFeeListCoroutine(VisitFeeListActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new VisitFeeListCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContextPlus.throwOnFailure(result);
        VisitFeeListActivity activity = this.activity;

        // requestType must be set before launching, or this throws.
        if (activity.requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestType");
            throw null;
        }
        // Ordinal 0 is List and 1 is Delete, matching VisitFeeRequestType's declaration order.
        switch (activity.requestType.ordinal()) {
            case 1:
                AppUtils utils = activity.store;
                // loadCount is used as an index into items and must be in range, or get throws
                // IndexOutOfBoundsException.
                int visitFeeId = ((VisitFeeItem) activity.items.get(activity.loadCount)).id;
                // getClass() only forces a NullPointerException when store is null; sendRequest
                // itself is called statically.
                utils.getClass();
                a0_2 deleteResponse = AppUtils.sendRequest(
                        HttpMethod.DELETE,
                        "api/VisitFees/" + visitFeeId,
                        ApiMode.Api
                );
                activity.status = deleteResponse.a;
                break;
            case 0:
                activity.store.getClass();
                a0_2 listResponse = AppUtils.sendRequest(
                        HttpMethod.GET,
                        "api/VisitFees/Section/" + Global.selectedSectionId + "/" + Global.selectedProviderId + "",
                        ApiMode.Api
                );

                // Starts empty, so a null body clears items.
                ArrayList items = new ArrayList();
                if (listResponse.b != null) {
                    // Parsing stops at the first bad element, and the items parsed before it are
                    // kept.
                    try {
                        JSONArray json = new JSONArray(listResponse.b);
                        int length = json.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = json.getJSONObject(i);
                            VisitFeeItem item = new VisitFeeItem();
                            String idString = obj.getString("ID");
                            Intrinsics.checkNotNullExpressionValue(idString, "getString(...)");
                            // A non-numeric ID throws NumberFormatException, which the
                            // JSONException handler does not catch.
                            item.id = Integer.parseInt(idString);
                            String titleString = obj.getString("Title");
                            Intrinsics.checkNotNullParameter(titleString, "<set-?>");
                            item.title = titleString;
                            String descriptionString = obj.getString("Description");
                            Intrinsics.checkNotNullParameter(descriptionString, "<set-?>");
                            item.description = descriptionString;
                            String feeString = obj.getString("Fee");
                            Intrinsics.checkNotNullParameter(feeString, "<set-?>");
                            item.fee = feeString;
                            items.add(item);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                activity.items = items;
                break;
            default:
                // Not reached by the two declared constants; it rejects any other ordinal.
                throw new InvalidStateException(0);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // create ignores scope; the fresh instance runs synchronously and invoke returns Unit
        // whatever the body produced.
        VisitFeeListCoroutine coroutine = (VisitFeeListCoroutine) create((Continuation) o1, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
