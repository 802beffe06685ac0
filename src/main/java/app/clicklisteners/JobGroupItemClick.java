/*
 * Handles a tap on one job group row, given the row's AccountItem2 and its position, by asking for
 * confirmation in a dialog. Both action ids run the same steps. The position is stored in the
 * activity's pendingStatus, which ServiceProviderActionTask later uses to pick the group to
 * delete. An ErrorDialog wired to the activity's dispatcher then shows the item's title, subtitle
 * and detail, joined by one separator string.
 */
package app.clicklisteners;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.background.tasks.ActionDispatcher;
import app.settings.ErrorDialog;
import app.model.AccountItem2;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroup;

public final class JobGroupItemClick implements L1.p_2 {
    /**
     * Does not change the outcome; every value leads to the same dialog.
     */
    public final int actionId;
    public final ActivityListJobGroup jobGroup;

    public JobGroupItemClick(ActivityListJobGroup activityListJobGroup, int i) {
        this.actionId = i;
        this.jobGroup = activityListJobGroup;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.actionId) {
            case 0:
                AccountItem2 datum = (AccountItem2) obj;
                int i = (Integer) obj2;
                Global.debugMode = false;
                ActivityListJobGroup activityListJobGroup = this.jobGroup;
                activityListJobGroup.pendingStatus = i;
                ActionDispatcher actionDispatcher = activityListJobGroup.dispatcher;
                // A null dispatcher ends in a throw, so no dialog is built or shown.
                if (actionDispatcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogOnClickListener");
                    throw null;
                }
                // The dialog is kept in groupAdapter, replacing any earlier one, before it is
                // shown.
                activityListJobGroup.groupAdapter = new ErrorDialog(activityListJobGroup, actionDispatcher, activityListJobGroup.getString(2131755234), datum.title + activityListJobGroup.getString(2131755182) + datum.subtitle + activityListJobGroup.getString(2131755182) + datum.detail, -2, 5, 19);
                activityListJobGroup.groupAdapter.show();
                return Unit.INSTANCE;
            default:
                AccountItem2 datum2 = (AccountItem2) obj;
                int i3 = (Integer) obj2;
                Global.debugMode = false;
                ActivityListJobGroup activityListJobGroup2 = this.jobGroup;
                activityListJobGroup2.pendingStatus = i3;
                ActionDispatcher actionDispatcher2 = activityListJobGroup2.dispatcher;
                if (actionDispatcher2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogOnClickListener");
                    throw null;
                }
                activityListJobGroup2.groupAdapter = new ErrorDialog(activityListJobGroup2, actionDispatcher2, activityListJobGroup2.getString(2131755234), datum2.title + activityListJobGroup2.getString(2131755182) + datum2.subtitle + activityListJobGroup2.getString(2131755182) + datum2.detail, -2, 5, 19);
                activityListJobGroup2.groupAdapter.show();
                return Unit.INSTANCE;
        }
    }
}
