/*
 * Robolectric tests of what the app's launcher screen does next: Host.launch starts it, Host.idle
 * lets a given time pass, and Host.nextStarted returns the next started intent or null. Without a
 * stored access token, the splash waits about two seconds and then opens the mobile-number screen
 * in login mode; with a token stored beforehand, it opens the login screen and finishes.
 */
package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import apphost.Host;

import java.time.Duration;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.register_login.LoginActivity;
import net.fensalix.fensalix.register_login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job: the launcher's splash, then the mobile-number screen or the automatic login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutTokenSplashOpensMobileScreenAfterTwoSeconds() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof StartActivity);
        TextView footer = splash.findViewById(R.id.version_footer);
        assertFalse(footer.getText().toString().isEmpty());

        // The 1900 ms and 200 ms steps bracket the two-second delay: nothing has started at 1.9 s,
        // and the intent is there by 2.1 s.
        Host.idle(Duration.ofMillis(1900));
        assertNull(Host.nextStarted());
        Host.idle(Duration.ofMillis(200));
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(GetMobileActivityJ.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("Login", false));
    }

    @Test
    public void withStoredTokenSplashOpensLoginAndFinishes() {
        // The token is committed before launch so the splash finds it when it starts; commit
        // writes synchronously, unlike apply.
        Global.preferences.edit().putString("access_token", "token").commit();
        Activity splash = Host.launch();
        // No idle step comes before this check, so the login intent must be started without the
        // two-second wait.
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("Authorize", false));
        assertTrue(splash.isFinishing());
    }
}
