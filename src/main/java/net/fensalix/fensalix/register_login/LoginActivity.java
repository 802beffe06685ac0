/*
 * Splash-layout screen that completes login: onCreate sets the footer through
 * ApiDateUtils.toPersianDigits and lets handleIntent act on one of three extras. GetNewToken
 * carries a result array that leads to the dashboard or an error dialog; Register loads the stored
 * session and goes straight to the dashboard; Authorize loads the session and starts a background
 * ActionRunnable. goToDashboard closes the earlier registration screens through their static
 * instances and opens the dashboard chosen by Global.sessionState.code.
 */
package net.fensalix.fensalix.register_login;

import app.background.tasks.ActionDispatcher;

import app.background.tasks.ActionRunnable;

import app.background.tasks.BackPressCallback;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.user.ActivityDashboardUser;

import app.remote3.DataRepository;

import app.text2.ApiDateUtils;

public class LoginActivity extends ActivityHost {

    public final DataRepository tokenStore = new DataRepository();
    public ActionDispatcher loginTask;
    public int errorCode;
    public static final int NONE = 0;
    public ErrorDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (actionBar() != null) {
            actionBar().hide();
        }
        TextView footerText = findViewById(R.id.version_footer);
        footerText.setText(ApiDateUtils.toPersianDigits(getString(R.string.footer_text) ));

        // loginTask is created before handleIntent, since showError passes it to the dialog and
        // may run during that call.
        loginTask = new ActionDispatcher(this, 5);
        handleIntent();

        // Back presses go to a BackPressCallback with code 11, tied to this activity's lifecycle.
        backDispatcher().addCallback(
                this,
                new BackPressCallback(this, 11)
        );
    }

    /**
     * Finishes each of the four earlier screens still referenced by a static, then starts one
     * dashboard and finishes itself, so back does not return to the login flow.
     */
    public final void goToDashboard() {
        Activity existingActivity = null;
        existingActivity = GetMobileActivity.instance;
        if (existingActivity != null) {
            // Each finish has its own try, so an exception from one screen is logged and the rest
            // are still closed.
            try {
                existingActivity.finish();
            } catch (Exception e) {
                Log.e(ContentValues.TAG, "Error Exception", e);
            }
        }

        existingActivity = GetMobileActivityJ.instance;
        if (existingActivity != null) {
            try {
                existingActivity.finish();
            } catch (Exception e) {
                Log.e(ContentValues.TAG, "Error Exception", e);
            }
        }

        existingActivity = UserTypeActivity.getInstance();
        if (existingActivity != null) {
            try {
                existingActivity.finish();
            } catch (Exception e) {
                Log.e(ContentValues.TAG, "Error Exception", e);
            }
        }

        existingActivity = RegisterUserActivity.instance;
        if (existingActivity != null) {
            try {
                existingActivity.finish();
            } catch (Exception e) {
                Log.e(ContentValues.TAG, "Error Exception", e);
            }
        }

        Global.cacheVersion = 5;

        // Code 0 opens the user dashboard, 2 the secretary dashboard and any other value the
        // clinic dashboard.
        switch (Global.sessionState.code) {
            case 0:
                startActivity(new Intent(this, ActivityDashboardUser.class));
                break;
            case 2:
                startActivity(new Intent(this, ActivityDashboardSecretary.class));
                break;
            default:
                startActivity(new Intent(this, ActivityDashboardSpClinic.class));
                break;
        }

        finish();
    }


    public final void handleIntent(){
        BaseBundle extras = getIntent().getExtras();

        if (extras != null) {
            // GetNewToken is an int array read as [result, account state, password flag]; it needs
            // three entries when the first two are 1 and 0, and a missing array throws on the
            // first read.
            if (extras.containsKey("GetNewToken")) {
                int[] nArrResult = extras.getIntArray("GetNewToken");
                // Example: [1, 0, 1] shows the password toast then opens the dashboard; [1, 0, 0]
                // only opens it; [1, 1, x] shows the suspended error with -4; a first value of 0
                // or 2 shows the refused error with -3; any other combination does nothing and the
                // splash stays.
                if (nArrResult[0] == 1) {
                    if (nArrResult[1] == 0) {
                        if (nArrResult[2] == 1) {
                            Toast.makeText(getApplicationContext(), getString(R.string.toast_password_changed), Toast.LENGTH_LONG).show();
                        }
                        goToDashboard();
                    } else if (nArrResult[1] == 1) {
                        errorCode = -4;
                        showError(getString(R.string.user_account_suspended), errorCode);
                    }
                } else if (nArrResult[0] == 0 || nArrResult[0] == 2) {
                    errorCode = -3;
                    showError(getString(R.string.error_server_refused), errorCode);
                }
            } else if (extras.containsKey("Register")) {
                tokenStore.loadUserSession();
                goToDashboard();
            } else if (extras.containsKey("Authorize")) {
                tokenStore.loadUserSession();

                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                // The runnable gets this activity, a main-looper handler for posting back and code
                // 11; shutting down right after lets it finish but accepts no other task.
                executor.execute(new ActionRunnable(this, handler, 11));
                executor.shutdown();
            }
        }
    }

    /**
     * Opens an ErrorDialog with loginTask, the message, the error code and fixed codes 5 and 19,
     * and keeps it in dialog.
     */
    public final void showError(String text, int errorCode){
        dialog = new ErrorDialog(this, loginTask, null, text, errorCode, 5, 19);
        dialog.show();
    }
}
