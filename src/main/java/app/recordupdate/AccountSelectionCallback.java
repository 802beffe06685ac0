/*
 * Receives results for the account form from two dialogs, chosen by the kind code: kind 0 applies
 * a pick from the service-center or bank list, and any other kind handles the result dialog. Both
 * branches read the shared Global.selectedItem, whose code is -1 when nothing was chosen. A list
 * pick is routed by activity.requestHandler, which the click listener sets before opening the
 * picker, so the two must stay in step.
 */
package app.recordupdate;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import callbacks.ListSelectionListener;
import callbacks.ResultDialogListener;
import kotlin.jvm.internal.Intrinsics;
import types.ListType;
import model.AccountItem;
import navigation.ActivityStack;
import net.fensalix.fensalix.doctor.setting.lists.AccountListActivity;
import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;
import net.fensalix.fensalix.general.Global;
import app.settings.StatusInfo;

public final class AccountSelectionCallback implements ListSelectionListener, ResultDialogListener {
    public final int kind;
    public final AccountActivity activity;

    public AccountSelectionCallback(AccountActivity accountActivity, int kind) {
        this.kind = kind;
        this.activity = accountActivity;
    }

    @Override
    public final void onResult() {
        AccountActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultMode = AccountActivity.defaultMode;
                StatusInfo selectedItem = Global.selectedItem;
                int code = selectedItem.code;
                // -1 is the reset value written before each picker opens; returning here leaves
                // the form unchanged when no item was chosen.
                if (code != -1) {
                    ListType listType = activity.requestHandler;
                    if (listType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("requestListOnline");
                        throw null;
                    }
                    ListType serviceCenterType = ListType.ServiceCenter;
                    AccountItem accountItem = activity.accountData;
                    // The service center keeps the numeric code, while the bank keeps the display
                    // text. For example, picking an item with code 12 sets serviceCenterId to 12
                    // and shows its message. Hiding the error label undoes the one the submit
                    // check may have shown.
                    if (listType == serviceCenterType) {
                        accountItem.serviceCenterId = code;
                        TextView textView = activity.txtTitle;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtServiceCenter");
                            throw null;
                        }
                        textView.setText(selectedItem.message);
                        View errorView = activity.txtSubtitle;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceCenter");
                            throw null;
                        }
                        errorView.setVisibility(8);
                        return;
                    }
                    // Any other ListType falls through to the return below and changes nothing.
                    if (listType == ListType.Bank) {
                        String message = selectedItem.message;
                        accountItem.getClass();
                        Intrinsics.checkNotNullParameter(message, "<set-?>");
                        accountItem.bank = message;
                        TextView bankView = activity.txtBank;
                        if (bankView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtBank");
                            throw null;
                        }
                        bankView.setText(selectedItem.message);
                        View bankErrorView = activity.txtHolder;
                        if (bankErrorView != null) {
                            bankErrorView.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorBank");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                int defaultMode = AccountActivity.defaultMode;
                // Only code 1 acts: any open AccountListActivity is closed through ActivityStack,
                // a new one is started and this form finishes. Any other code leaves the form
                // open.
                if (Global.selectedItem.code == 1) {
                    ActivityStack.close(AccountListActivity.class);
                    activity.startActivity(new Intent(activity, AccountListActivity.class));
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
