/*
 * Launch screen: it draws edge to edge, sets the footer through ApiDateUtils.toPersianDigits and,
 * if Global.preferences already holds access_token, opens LoginActivity with the Authorize extra
 * and closes at once; otherwise it posts a UiUpdateTask with code 10 to run on the main thread
 * after two seconds.
 */
package net.fensalix.fensalix.register_login;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.background.tasks.UiUpdateTask;

import app.host.ActivityHost;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

import app.text2.ApiDateUtils;

public final class StartActivity extends ActivityHost {

    public Intent launchIntent;

    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        View footerView = this.findViewById(R.id.version_footer);
        Intrinsics.checkNotNullExpressionValue(footerView, "findViewById(...)");
        TextView footerText = (TextView) footerView;
        footerText.setText(ApiDateUtils.toPersianDigits(this.getString(R.string.footer_text)));

        // Global.preferences must be set up before this activity is created; a null value throws
        // on the contains call.
        SharedPreferences prefs = Global.preferences;

        if (prefs.contains("access_token")) {
            launchIntent = new Intent(this, LoginActivity.class);
            // LoginActivity.handleIntent only checks that this key exists and then loads the
            // stored session.
            launchIntent.putExtra("Authorize", true);
            Intent intent = launchIntent;
            if (intent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("intent");
            }

            this.startActivity(intent);
            // Finishing removes this screen from the back stack once LoginActivity is started.
            this.finish();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            // Only the no-token path waits; the task runs 2000 ms after posting.
            handler.postDelayed(new UiUpdateTask(10, this), 2000L);
        }

    }
}
