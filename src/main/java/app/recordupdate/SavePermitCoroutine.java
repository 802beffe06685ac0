/*
 * Posts the permit form to api/Permits as JSON and stores the a field of the response in the
 * activity's pendingAction. invoke builds a fresh instance via create and runs invokeSuspend at
 * once, with no suspension point.
 */
package app.recordupdate;

import app.util.AppUtils;
import dates.DateHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import model.PermitItem;
import api.ApiMode;
import http.HttpMethod;

import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity;

import org.json.JSONObject;

public final class SavePermitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PermitActivity activity;

    public SavePermitCoroutine(PermitActivity permitActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = permitActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SavePermitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String body;
        ResultKt.throwOnFailure(obj);
        PermitActivity permitActivity = this.activity;
        PermitItem permitItem = permitActivity.permitData;
        Intrinsics.checkNotNullParameter(permitItem, "permitModel");
        JSONObject json = new JSONObject();
        try {
            // Description is optional: it is left out of the body when empty rather than sent as
            // an empty string.
            if (permitItem.description.length() > 0) {
                json.put("Description", permitItem.description);
            }
            json.put("PermitCode", permitItem.permitCode);
            // Both dates go through DateHelper.toApiDate, so the form keeps them as the text shown
            // to the user and converts them only here.
            json.put("Issue", DateHelper.toApiDate(permitItem.issueDate));
            json.put("Expire", DateHelper.toApiDate(permitItem.expireDate));
            json.put("OrganizationID", permitItem.organizationId);
            // thumbImage is the Base64 JPEG written by the image callback; the submit check
            // ensures it is neither empty nor NoImage.
            json.put("ThumbImage", permitItem.thumbImage);
            body = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            body = null;
        }
        // There is no record or update mode here; the request is always a POST.
        permitActivity.pendingAction = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Permits", body, ApiMode.Api).a;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SavePermitCoroutine coroutine = (SavePermitCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
