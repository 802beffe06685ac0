/*
 * Wallet screen. It shows the stored Credit preference as the balance text at once, wires back,
 * charge and transfer to WalletClickListener cases 0, 1 and 2, and starts ApiTask 27 with this
 * activity. The static instance, the transactions list and the list view are public, so any code
 * holding the screen can reach them.
 */
package net.fensalix.fensalix.user;

import admission.ApiTask;

import app.ui2.WalletClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.host.ActivityHost;

import java.util.ArrayList;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

public class ActivityWallet extends ActivityHost {
    public static ActivityWallet instance;
    /**
     * Starts empty in each new instance; onCreate does not fill it.
     */
    public ArrayList transactions = new ArrayList();
    public ListView transactionsListView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493136);

        if (n() != null) {
            n().hide();
        }


        instance = this;
        ImageView backImg = (ImageView) findViewById(R.id.activity_result_payment_abs_back);
        TextView valueTxt = (TextView) findViewById(R.id.activity_wallet_value_txt);
        LinearLayout chargeLayout = (LinearLayout) findViewById(R.id.activity_wallet_charge_layout);
        LinearLayout transferLayout = (LinearLayout) findViewById(R.id.activity_wallet_transfer_layout);
        transactionsListView = (ListView) findViewById(R.id.activity_wallet_log_list);

        backImg.setOnClickListener(new WalletClickListener(this, 0));
        chargeLayout.setOnClickListener(new WalletClickListener(this, 1));
        transferLayout.setOnClickListener(new WalletClickListener(this, 2));

        // A missing Credit preference shows as empty text; the value is shown exactly as stored,
        // with no formatting.
        valueTxt.setText(Global.preferences.getString("Credit", ""));
        new ApiTask(this, 27).execute();
    }

}
