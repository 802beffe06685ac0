/*
 * Toggles the withdrawal amount between typed and full balance: checking the box hides layout and
 * fills edtAmount with the stored credit balance, unchecking shows layout again.
 */
package app.wallet;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;

public final class WalletCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LinearLayoutCompat layout;
    public final WithdrawFromWalletActivity activity;

    public WalletCheckListener(LinearLayoutCompat layout, WithdrawFromWalletActivity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        WithdrawFromWalletActivity instance = WithdrawFromWalletActivity.instance;
        LinearLayoutCompat layout = this.layout;
        // Unchecking leaves the filled-in balance in edtAmount; only the layout visibility changes
        // back.
        if (flag) {
            layout.setVisibility(View.GONE);
            TextView textView = this.activity.edtAmount;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtAmount");
                textView = null;
            }
            // The balance comes from Global.endpoints.creditBalance, which BackgroundRequest
            // updates after a successful refund.
            textView.setText((String) Global.endpoints.creditBalance);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
