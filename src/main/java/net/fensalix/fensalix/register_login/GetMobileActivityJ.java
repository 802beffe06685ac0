/*
 * Variant of the mobile-number screen that keeps the request as requestType (27 for Login, 10 for
 * NewMobile) and prepares an ActionDispatcher with code 4, which showDialog hands to an
 * ErrorDialog together with that type.
 */
package net.fensalix.fensalix.register_login;

import app.background.tasks.ActionDispatcher;

import app.background.tasks.ClickHandler;

import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import net.fensalix.fensalix.R;

public class GetMobileActivityJ extends ActivityHost {

    public int requestType;
    public String mobile;
    public ActionDispatcher requestTask;
    public EditText mobileInput;
    public TextView helpLink;
    public ErrorDialog dialog;
    public static GetMobileActivityJ instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_j);
        // The static instance lets LoginActivity.goToDashboard finish this screen later.
        instance = this;

        if (actionBar() != null) {
            actionBar().hide();
        }

        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("Login")) {
                requestType = 27;
            } else if (extras.containsKey("NewMobile")) {
                requestType = 10;
            }
        }

        mobileInput = findViewById(R.id.input_mobile);
        helpLink = findViewById(R.id.text_help_link_ii);
        helpLink.setOnClickListener(new ClickHandler(6, this));

        // Created in onCreate, so showDialog must not run before it.
        requestTask = new ActionDispatcher(this, 4);
    }

    /**
     * Each call builds a new ErrorDialog with the message, error code, fixed code 8 and the
     * current requestType, replacing the one kept in dialog.
     */
    public final void showDialog(String text, int errorCode){
        dialog = new ErrorDialog(this, requestTask, null, text, errorCode, 8, requestType);
        dialog.show();
    }
}
