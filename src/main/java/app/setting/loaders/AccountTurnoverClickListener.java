/*
 * Handles three kinds of click on the account turnover screen, told apart by mode. Modes 0 and 1
 * record which button was pressed in isFirstLoad and then open a ConfirmDialog bound to the
 * activity's listener. Any other mode works the filter panel: it opens a hidden panel, or, when
 * the panel is open and txtTotal is hidden, launches loadAccountTurnover in the activity's
 * lifecycle scope.
 */
package app.setting.loaders;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import admissions.listeners.ConfirmDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import net.fensalix.fensalix.doctor.setting.lists.AccountTurnoverActivity;
import net.fensalix.fensalix.general.Global;

public final class AccountTurnoverClickListener implements View.OnClickListener {
    /**
     * 0 and 1 open the confirm dialog; any other value handles the filter panel.
     */
    public final int mode;
    public final AccountTurnoverActivity activity;

    public AccountTurnoverClickListener(AccountTurnoverActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AccountTurnoverActivity instance = this.activity;
                instance.isFirstLoad = true;
                // Resets the shared selection to -1, the value the callbacks in this package read
                // as no choice made, before the dialog can set it.
                Global.selectedItem.code = -1;
                new ConfirmDialog(instance, instance.listener).show();
                break;
            case 1:
                AccountTurnoverActivity instance2 = this.activity;
                instance2.isFirstLoad = false;
                Global.selectedItem.code = -1;
                new ConfirmDialog(instance2, instance2.listener).show();
                break;
            default:
                AccountTurnoverActivity instance3 = this.activity;

                if (instance3.layoutFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llvSearchPart");
                    throw null;
                }
                // 0 is View.VISIBLE; an open panel with a visible txtTotal does nothing on this
                // click.
                if (instance3.layoutFilter.getVisibility() == 0) {
                    if (instance3.txtTotal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorEndDate");
                        throw null;
                    }
                    if (instance3.txtTotal.getVisibility() == View.GONE) {
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // when that scope ends.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(instance3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AccountTurnoverLoaderKt.loadAccountTurnover(instance3, (Continuation) continuation));
                        break;
                    }
                } else {
                    if (instance3.layoutFilter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llvSearchPart");
                        throw null;
                    }
                    // A hidden panel is only opened here; the next click with the panel open runs
                    // the load.
                    instance3.layoutFilter.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }
}
