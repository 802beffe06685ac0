/*
 * Screen for withdrawing from the account: it shows the stored credit and takes an amount and an
 * account choice. The back button, the credit row and the withdraw text go to
 * InventoryWithdrawalClickListener with codes 0 to 2, and the hardware back is routed to the back
 * button's click. A chosen balance comes back in onResume through Global.selectedItem when
 * Global.category is 9, and is kept in balance and shown in balanceText.
 */
package net.fensalix.fensalix.user;

import app.background.tasks.ActionDispatcher;

import app.ui2.InventoryWithdrawalClickListener;

import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;
import app.settings.StatusInfo;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import watcher.AmountTextWatcher;

public class ActivityInventoryWithdrawalJ extends ActivityHost {

    public static final int NO_VALUE = 0;

    public ImageView backButton;
    public TextView balanceText;
    public TextView withdrawButton;
    public EditText creditInput;
    public EditText amountInput;
    public ErrorDialog dialog;
    public ActionDispatcher loadingHelper;
    public String balance;
    public String pendingName;
    public String pendingNote;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inventory_withdrawal_j);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        RelativeLayout layoutCredit = findViewById(R.id.layout_creditInput);
        TextView creditText = findViewById(R.id.text_credit);
        withdrawButton = findViewById(R.id.text_inventoryWithdrawal);
        balanceText = findViewById(R.id.text_accountBalance);
        amountInput = findViewById(R.id.input_withdrawalAmount);
        creditInput = findViewById(R.id.input_credit);
        backButton = findViewById(R.id.button_backInc);

        // Created once per screen with code 22 and held for the click listener and any other code
        // using this activity.
        loadingHelper = new ActionDispatcher(this, 22);

        backButton.setOnClickListener(new InventoryWithdrawalClickListener(this, 0));
        layoutCredit.setOnClickListener(new InventoryWithdrawalClickListener(this, 1));
        withdrawButton.setOnClickListener(new InventoryWithdrawalClickListener(this, 2));

        // balance holds the hint_choose string until onResume receives a value.
        balance = getString(R.string.hint_choose);

        // Shows the "Credit" preference, or an empty string when it was never saved. The amount
        // watcher below is attached only on API 21 and later.
        creditText.setText(Global.preferences.getString("Credit", ""));

        if (Global.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            creditInput.addTextChangedListener(new AmountTextWatcher(creditInput));
        }

    }

    @Override
    public final void onBackPressed() {
        backButton.performClick();
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Only category 9 with a positive code updates the balance. Until then balanceText keeps
        // its layout text, since onCreate does not write the hint into it.
        if (Global.category == 9) {
            StatusInfo updatedData = Global.selectedItem;
            if (updatedData.code > 0) {
                balance = updatedData.message;
                balanceText.setText(balance);
            }
        }
    }

}
