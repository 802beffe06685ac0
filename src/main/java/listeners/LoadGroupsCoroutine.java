package listeners;

import android.view.View;

import app.clicklisteners.JobGroupItemClick;
import app.clicklisteners.MainListAdapter;
import app.clicklisteners.ServiceProviderActionTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroup;

/**
 * Coroutine of the job-group list, launched in the screen's lifecycle scope by loadGroups(). It
 * shows the progress bar, runs the screen's request (ServiceProviderActionTask, chosen by
 * requestType: 26 load the list, 30 add the picked group, 14 remove the group at pendingStatus) on
 * the screen's loader dispatcher, and hides the bar again. After a load the list is shown; after
 * an add or a remove the list is loaded again.
 */
public final class LoadGroupsCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ActivityListJobGroup activity;
    private int label;

    @SuppressWarnings("unchecked")
    public LoadGroupsCoroutine(ActivityListJobGroup activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadGroupsCoroutine(this.activity, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadGroupsCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ActivityListJobGroup activity = this.activity;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                activity.progressBar.setVisibility(View.VISIBLE);
                this.label = 1;
                Object outcome = BuildersKt.withContext((CoroutineContext) (Object) activity.loader,
                        new ServiceProviderActionTask(activity, null), this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        activity.progressBar.setVisibility(View.GONE);
        if (activity.requestType == 26) {
            activity.recyclerView.setAdapter(new MainListAdapter(activity.groups, new JobGroupItemClick(activity, 1)));
        } else {
            activity.requestType = 26;
            activity.loadGroups();
        }
        return Unit.INSTANCE;
    }
}
