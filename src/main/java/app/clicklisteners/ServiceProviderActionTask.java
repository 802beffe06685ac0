/*
 * Runs one service provider request for the job group screen as a coroutine body, choosing it from
 * the activity's requestType. It loads the expertise list into activity.groups, deletes the
 * expertise at the position in pendingStatus, or sends a PUT for selectedId. Any other request
 * type does nothing, and the responses of the two requests are not read.
 */
package app.clicklisteners;

import kotlin.Unit;
import kotlin.ResultKt;
import app.text2.ApiDateUtils;
import http.HttpMethod;
import app.model.AccountItem2;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroup;
import status.ActivationStatusUtil;

public final class ServiceProviderActionTask extends G1.i_2 implements L1.p_2 {
    public final ActivityListJobGroup activity;

    public ServiceProviderActionTask(ActivityListJobGroup activityListJobGroup, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activityListJobGroup;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        // Makes a fresh instance for each call, bound to the same activity, so each run has its
        // own continuation.
        return new ServiceProviderActionTask(this.activity, continuation);
    }

    @Override
    public final Object b(Object obj) {
        // Rethrows if the value handed in carries a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        ApiDateUtils apiDateUtils = new ApiDateUtils();
        ActivityListJobGroup activity = this.activity;
        int typeIndex = ActivationStatusUtil.ordinalOf(activity.requestType);
        // 13: delete the selected expertise, 25: load the list, 29: update the provider
        if (typeIndex != 13) {
            if (typeIndex != 25) {
                if (typeIndex == 29) {
                    int i = activity.selectedId;
                    // A selectedId of 42 gives the path "api/ServiceProviders/42", sent with a
                    // null body.
                    ApiDateUtils.sendRequest(HttpMethod.PUT, "api/ServiceProviders/" + i, null);
                }
            } else {
                activity.groups = apiDateUtils.loadExpertiseList();
            }
        } else {
            // groups must already be loaded and pendingStatus must be a valid position, or get
            // throws; JobGroupItemClick sets pendingStatus from the tapped row.
            int i2 = ((AccountItem2) activity.groups.get(activity.pendingStatus)).id;
            ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/ServiceProviders/Exp/" + i2, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // obj is the scope and obj2 the continuation; a new instance is made and run with Unit.
        return ((ServiceProviderActionTask) a((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).b(Unit.INSTANCE);
    }
}
