package net.fensalix.fensalix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import net.fensalix.fensalix.general.Global;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.ApiServer;

/** Base of the tests that run the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Duration WAIT = Duration.ofSeconds(20);

    static {
        // The screens start at today and list the times still ahead of now; a run near midnight would cross into the
        // next day halfway. Each test class runs in a JVM of its own, about noon in a zone picked for it.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
    }

    @Before
    public void startServer() {
        ApiServer.start();
    }

    /**
     * Lets the last screen's background calls finish and answer on the main looper before the next test: an
     * answer posted while Robolectric sets up the next test runs before its application exists.
     */
    @After
    public void letBackgroundCallsAnswer() {
        Host.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(AppTest::runsAppCode), WAIT);
    }

    /** Whether another thread is in the app's own code (a call, its answer), not parked idle in a pool or looper. */
    private static boolean runsAppCode(Thread thread) {
        if (thread == Thread.currentThread()) {
            return false;
        }
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (!frame.getClassName().matches("(java|javax|jdk|sun|com\\.sun|kotlin|kotlinx|android|com\\.android|dalvik"
                    + "|libcore|org\\.robolectric|org\\.apache\\.maven|org\\.junit|org\\.conscrypt)\\..*")) {
                return true;
            }
        }
        return false;
    }

    protected static void type(Activity screen, int id, String text) {
        EditText input = screen.findViewById(id);
        input.setText(text);
    }

    /** Types text key by key as a keyboard does, through the field's key listener and filters (setText passes them by). */
    protected static void typeKeys(Activity screen, int id, String text) {
        EditText input = screen.findViewById(id);
        input.setText("");
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            input.dispatchKeyEvent(key);
        }
    }

    /** Opens a form's date row and sets its picker to the same day next month. */
    protected static void pickNextMonth(Activity form, int row) {
        click(form, row);
        Activity date = next();
        android.widget.NumberPicker month = date.findViewById(R.id.monthPickerKSW);
        month.setValue(month.getValue() % 12 + 1);
        android.widget.NumberPicker year = date.findViewById(R.id.yearPickerKSW);
        if (month.getValue() == 1) {
            year.setValue(year.getValue() + 1);
        }
        click(date, R.id.setButton);
        resume(form);
    }

    /** Opens a form's location row and answers it with a network fix (location granted), then resumes the form; gives the map it opened. */
    protected static Activity pickLocation(Activity form, int row, double latitude, double longitude) {
        Shadows.shadowOf((Application) Host.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        click(form, row);
        Activity locating = next();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        Shadows.shadowOf((LocationManager) locating.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        assertTrue(Host.waitFor(locating::isFinishing, WAIT));
        Activity map = next();
        resume(form);
        return map;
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

    /**
     * Signs in as a seed user the way the app does (code by SMS, then the token call), stores the
     * token as the app stores it, and starts the app: the splash opens the login screen, which
     * authorizes the token and opens the user's dashboard. Gives the dashboard.
     */
    protected static Activity signIn(String mobile) {
        try {
            post("api/User/Login", "application/json", "{\"Mobile\":\"" + mobile + "\"}");
            JSONObject token = new JSONObject(post("token", "application/x-www-form-urlencoded",
                    "UserName=" + mobile + "&Password=" + ApiServer.lastCode(mobile) + "&grant_type=password"));
            Global.preferences.edit().putString("access_token", token.getString("access_token"))
                    .putString("token_type", token.getString("token_type"))
                    .putInt("UserType", token.getInt("UserType")).commit();
        } catch (Exception e) {
            throw new AssertionError("sign-in failed", e);
        }
        Host.launch();
        next();
        return next();
    }

    /** Signs mobile in on the server only (the SMS code, then the token call), without screens; gives its access token. */
    protected static String tokenOf(String mobile) {
        try {
            post("api/User/Login", "application/json", "{\"Mobile\":\"" + mobile + "\"}");
            return new JSONObject(post("token", "application/x-www-form-urlencoded", "UserName=" + mobile
                    + "&Password=" + ApiServer.lastCode(mobile) + "&grant_type=password")).getString("access_token");
        } catch (Exception e) {
            throw new AssertionError("sign-in failed", e);
        }
    }

    /** Runs server calls as another seed user, then goes back to the signed-in user's token. */
    protected static void as(String mobile, Runnable calls) {
        String mine = Global.preferences.getString("access_token", "");
        Global.preferences.edit().putString("access_token", tokenOf(mobile)).commit();
        try {
            calls.run();
        } finally {
            Global.preferences.edit().putString("access_token", mine).commit();
        }
    }

    /** The Karimi Clinic's owner adds a doctor to its section, with the code the server sent to the doctor. */
    protected static void addToKarimiClinic(String idCode, String mobile) {
        String person = "\"IdCode\":\"" + idCode + "\",\"Mobile\":\"" + mobile + "\"";
        as("09120000002", () -> {
            assertNotNull(api("POST", "api/Sections/SendVerfiyCode", "{" + person + ",\"SectionID\":1}"));
            assertNotNull(api("POST", "api/Sections/AddServiceProviders", "{" + person + ",\"SecID\":1,\"VerifyCode\":\""
                    + ApiServer.lastCode(mobile) + "\"}"));
        });
    }

    /** Brings a screen back to the front, as when a screen it opened (a picker) finishes. */
    protected static void resume(Activity screen) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(screen);
        i.callActivityOnResume(screen);
    }

    /** Clicks the first view of the screen that shows text, or its nearest clickable parent. */
    protected static void clickText(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + Host.describe(screen));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the first view under root (e.g. a dialog's window) that shows text, or its nearest clickable parent. */
    protected static void clickTextIn(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + root);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first view under v that shows text, or null. */
    protected static View findText(View v, String text) {
        return find(v, text);
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                View hit = find(g.getChildAt(k), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Appends every text under v, one a line. */
    protected static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Calls the server the way the app does, with the token stored at sign-in; gives the body (null unless 2xx). */
    protected static String api(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.booking-portal.example/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "bearer " + Global.preferences.getString("access_token", ""));
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(method + " " + path + " failed", e);
        }
    }

    /**
     * Gives up the signed-in patient's unpaid reservations: the server's store is shared by all test
     * classes, and it refuses a second unpaid hold with the same doctor.
     */
    protected static void releaseUnpaidHolds() {
        String page = api("GET", "api/Users/Last-Admissions?take=1000&pageId=1", null);
        if (page == null) {
            return; // 404: no admissions yet
        }
        try {
            JSONArray rows = new JSONObject(page).getJSONArray("admissions");
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getInt("status") == 2) {
                    api("POST", "api/Admissions/MyAdmission/DeleteByID-v1",
                            "{\"AdmissionID\":" + rows.getJSONObject(i).getLong("id") + "}");
                }
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static String post(String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.clinic-portal.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits for row i of a recycler list to be laid out (the device's clock runs on), and gives it. */
    protected static View recyclerRow(Activity screen, int listId, int i) {
        RecyclerView list = screen.findViewById(listId);
        if (!Host.waitFor(() -> {
            Host.idle(Duration.ofMillis(50));
            return list.getChildCount() > i;
        }, WAIT)) {
            throw new AssertionError("row " + i + " never showed\n" + Host.describe(screen));
        }
        return list.getChildAt(i);
    }

    /** Taps a row: the first view in it that answers clicks. */
    protected static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
