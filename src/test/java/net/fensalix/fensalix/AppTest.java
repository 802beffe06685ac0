package net.fensalix.fensalix;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import apphost.Host;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** Base of the tests that run the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Duration WAIT = Duration.ofSeconds(20);

    @Before
    public void startServer() {
        ApiServer.start();
    }

    protected static void type(Activity screen, int id, String text) {
        EditText input = screen.findViewById(id);
        input.setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
    }

    /** Waits for the screen the app starts next, and starts it. */
    protected static Activity next() {
        Activity next = Host.follow(WAIT);
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        return next;
    }
}
