/*
 * Mobile-number entry screen: onCreate records in mode whether it was opened for Login or
 * NewMobile, publishes itself in the static instance and hands the input field and continue button
 * to a FieldTextWatcher and a ClickHandler, both with code 5.
 */
package net.fensalix.fensalix.register_login;

import app.background.tasks.ClickHandler;

import app.background.tasks.FieldTextWatcher;

import app.ui.listeners.LoginMode;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.host.ActivityHost;

import app.util.AppUtils;

import net.fensalix.fensalix.R;

public final class GetMobileActivity extends ActivityHost {

    public final AppUtils utils = new AppUtils();

    public static GetMobileActivity instance;

    public String mobile;
    public EditText mobileInput;
    public TextView titleText;
    public Button continueButton;
    public ProgressBar progressBar;

    public int counter;

    public LoginMode mode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);

        // LoginActivity.goToDashboard finishes this screen through instance once login completes.
        instance = this;

        Bundle extras = getIntent().getExtras();

        // mode stays null when there are no extras or neither key is present; Login wins if both
        // are.
        if (extras != null) {
            if (extras.containsKey("Login"))
                mode = LoginMode.Login;
            else if (extras.containsKey("NewMobile"))
                mode = LoginMode.NewMobile;
        }

        mobileInput = findViewById(R.id.input_mobile);
        titleText = findViewById(R.id.text_title);
        continueButton = findViewById(R.id.button_continue);
        progressBar = findViewById(R.id.progress_bar);

        mobileInput.addTextChangedListener(new FieldTextWatcher(5, this));
        continueButton.setOnClickListener(new ClickHandler(5, this));
    }
}
