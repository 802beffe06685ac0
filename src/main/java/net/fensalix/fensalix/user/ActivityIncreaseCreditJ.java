/*
 * Screen for raising the user's credit: it shows the stored credit and takes an amount. The back
 * button and the submit text go to IncreaseCreditClickListener with codes 0 and 1, and the
 * hardware back is routed to the same click as the back button.
 */
package net.fensalix.fensalix.user;

import app.ui2.IncreaseCreditClickListener;

import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import watcher.AmountTextWatcher;

public class ActivityIncreaseCreditJ extends ActivityHost {

    /**
     * Set on every onCreate, so it points at the most recently created screen.
     */
    public static ActivityIncreaseCreditJ instance;

    public EditText creditInput;
    public ImageView backButton;
    public String paymentUrl;
    public String creditAmount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_increase_credit_j);

        instance = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        backButton = findViewById(R.id.button_backInc);
        creditInput = findViewById(R.id.input_credit);
        TextView increaseButton = findViewById(R.id.text_submitIncrease);
        TextView creditText = findViewById(R.id.text_credit);

        backButton.setOnClickListener(new IncreaseCreditClickListener(this, 0));
        increaseButton.setOnClickListener(new IncreaseCreditClickListener(this, 1));

        // Shows the "Credit" preference as stored, or an empty string when it was never saved.
        creditText.setText(Global.preferences.getString("Credit", ""));

        // The amount watcher is attached only when Global.sdkVersion is at least Lollipop (API
        // 21); on older versions the input accepts text without it.
        if (Global.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            creditInput.addTextChangedListener(new AmountTextWatcher(creditInput));
        }

    }

    @Override
    public final void onBackPressed() {
        backButton.performClick();
    }

}
