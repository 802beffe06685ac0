/*
 * Stand-in for the Android host: the start command. Starts the server stand-in, then the app under
 * Robolectric through its launcher intent, and prints what each screen that opens shows.
 */
package apphost;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        ApiServer.start();
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Activity screen = Host.launch();
        for (int i = 0; screen != null && i < 10; i++) {
            Host.idle(Duration.ofMillis(500));
            System.out.println(Host.describe(screen));
            Host.idle(Duration.ofSeconds(3));
            screen = Host.follow(Duration.ofSeconds(10));
        }
    }
}
