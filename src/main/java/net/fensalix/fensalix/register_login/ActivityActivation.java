/*
 * Code-entry screen for a mobile number reached from one of three flows, chosen by the intent
 * extra Register, ChangeMobile or ConfirmInquirySp. onCreate wires the code field, the resend and
 * back controls and a countdown, stores the flow as requestType and the number as mobileNumber,
 * registers a callback for SmsReceiver and asks for the RECEIVE_SMS permission. proceed hides the
 * keyboard, maps requestType back from a normalized code and, when activateWhenReady is set, calls
 * activateAccount, which runs a RequestTask on a background thread while a progress bar shows.
 */
package net.fensalix.fensalix.register_login;

import app.background.tasks.FieldTextWatcher;

import app.background.tasks.RequestTask;

import compat.PermissionCompat;

import app.ui.listeners.ActivationClickListener;

import app.ui.listeners.ActivationCountdownTimer;

import app.ui.listeners.ActivationDialogCallback;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import status.ActivationStatusUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.SmsReceiver;

public class ActivityActivation extends ActivityHost {

    public int[] resultCodes = new int[4];
    public EditText codeInput;
    public TextView resendView;
    public String mobileNumber;
    public String pendingValue;
    public String unusedText;
    public boolean activateWhenReady;
    /**
     * requestType is 27 for Register, 10 for ChangeMobile and 11 for ConfirmInquirySp; 27 and 10
     * match the codes GetMobileActivityJ uses for Login and NewMobile.
     */
    public int requestType;
    public String[] confirmInquiryArgs;
    public ActivationDialogCallback codeSender;
    public static final int DEFAULT = 0;
    public ErrorDialog errorDialog;
    public TextView infoText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activition);
        if (actionBar() != null) {
            actionBar().hide();
        }

        ImageView backIcon = (ImageView) findViewById(R.id.icon_back);
        TextView mobileView = (TextView) findViewById(R.id.text_mobile);
        infoText = (TextView) findViewById(R.id.text_info);
        resendView = (TextView) findViewById(R.id.text_resend);

        codeInput = (EditText) findViewById(R.id.edit_code);
        codeInput.addTextChangedListener(new FieldTextWatcher(4, this));

        resendView.setOnClickListener(new ActivationClickListener(this, 0));

        backIcon.setOnClickListener(new ActivationClickListener(this, 1));

        // The countdown is started before the extras are read, so it runs whichever flow launched
        // the screen.
        new ActivationCountdownTimer(this).start();

        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only the first matching key is used; with none of the three, mobileNumber stays null
            // and requestType keeps 0.
            if (extras.containsKey("Register")) {
                mobileNumber = extras.getString("Register");
                requestType = 27;
            } else if (extras.containsKey("ChangeMobile")) {
                mobileNumber = extras.getString("ChangeMobile");
                requestType = 10;
            } else if (extras.containsKey("ConfirmInquirySp")) {
                confirmInquiryArgs = extras.getStringArray("ConfirmInquirySp");
                if (confirmInquiryArgs != null) {
                    // The mobile number is the first entry of the inquiry array; the whole array
                    // stays in confirmInquiryArgs.
                    mobileNumber = confirmInquiryArgs[0];
                }
                requestType = 11;
            }
            mobileView.setText(mobileNumber);
        }

        codeSender = new ActivationDialogCallback(this);
        // A second callback bound to this activity goes into the static
        // SmsReceiver.activityHolder, so code reading that static reaches this screen; it stays
        // referenced until replaced.
        SmsReceiver.activityHolder = new ActivationDialogCallback(this);

        // Request code 1 identifies this permission request when its result comes back.
        PermissionCompat.requestPermissions(
                this,
                new String[]{android.Manifest.permission.RECEIVE_SMS},
                1
        );
    }

    public final void proceed(){

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
        }
        // normalizeCode results 30, 31 and 32 map to 27, 10 and 11; any other result leaves
        // requestType as it was.
        switch (ActivationStatusUtil.normalizeCode(requestType)){
            case 30:
                requestType = 27;
                break;
            case 31:
                requestType = 10;
                break;
            case 32:
                requestType = 11;
                break;
        }

        // The account request runs only when activateWhenReady has been set.
        if (activateWhenReady){
            activateAccount();
        }
    }

    /**
     * Shows the progress bar and disables resend so no new code is asked for while the request
     * task, given code 5, the main-thread handler and the bar, runs off the UI thread.
     */
    public final void activateAccount(){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        ProgressBar prgProgress = (ProgressBar) findViewById(R.id.act_prg_bar);
        prgProgress.setVisibility(View.VISIBLE);
        resendView.setEnabled(false);
        executor.execute(new RequestTask(this, handler, prgProgress, 5));
        // shutdown lets the one submitted task finish but stops the executor taking more, so its
        // thread ends after the task.
        executor.shutdown();
    }
}
