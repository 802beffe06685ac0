/*
 * Stand-in for the Android host: Robolectric plays the device. Starts the app through the manifest's
 * MAIN/LAUNCHER intent, follows the screens it opens, runs its main looper while background work
 * finishes, and tells what each screen shows.
 */
package apphost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class Host {

    private Host() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the launcher intent of the manifest names. */
    public static Activity launch() {
        Context context = context();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        }
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper for the given time of the device's clock. */
    public static void idle(Duration time) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper, letting background work (network calls) finish, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, Duration timeout) {
        long end = System.nanoTime() + timeout.toNanos();
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.nanoTime() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits for the app to start another activity, and starts it. */
    public static Activity follow(Duration timeout) {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = nextStarted()) != null, timeout)) {
            return null;
        }
        return start(next[0]);
    }

    /** The screen's visible texts and view ids, one line each. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), out, "");
        return out.toString();
    }

    private static void describe(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id);
            if (!text.isEmpty()) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent + "  ");
            }
        }
    }
}
