/*
 * Drives the app's sign-in and sign-up screens end to end against a stub API server, asserting
 * which screen or intent each user action leads to. Tests reach screens through shared helpers
 * that each start from app launch: codeScreen reaches the SMS-code screen, newUserTypeScreen signs
 * in a fresh mobile, and newDoctor and newPatient finish a full registration. Fresh mobiles and
 * national codes come from one seed plus one shared counter, so each call yields a new value
 * within the run. Started intents are read from Host's queue in order, so a helper that triggers
 * an extra intent, such as the permission request, must consume it before the caller reads the
 * next screen.
 */
package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import net.fensalix.fensalix.doctor.main.RegisterDrActivity;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.general.SmsReceiver;
import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.register_login.LoginActivity;
import net.fensalix.fensalix.register_login.RegisterUserActivity;
import net.fensalix.fensalix.register_login.UserTypeActivity;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Sign-in (mobile number, SMS code, token, route by user type), sign-up, resend, change mobile. */
public class SignInTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    @Test
    public void storedTokenOpensTheDashboardOfEachUserType() {
        // The three fixed mobiles each sign in to a different dashboard class, so the routing for
        // all three user types is checked in one test.
        assertTrue(signIn("09120000001") instanceof ActivityDashboardUser);
        assertTrue(signIn("09120000002") instanceof ActivityDashboardSpClinic);
        assertTrue(signIn("09120000003") instanceof ActivityDashboardSecretary);
    }

    @Test
    public void mobileAndSmsCodeSignInAnExistingPatient() {
        // The code screen must echo the mobile it was opened for; typing the code with no submit
        // tap is enough to move on.
        Activity code = codeScreen("09120000001");
        assertEquals("09120000001", ((TextView) code.findViewById(R.id.text_mobile)).getText().toString());
        type(code, R.id.edit_code, ApiServer.lastCode("09120000001"));
        // LoginActivity always sits between the code screen and the dashboard, and an access token
        // must be stored once it has run.
        assertTrue(next() instanceof LoginActivity);
        assertTrue(next() instanceof ActivityDashboardUser);
        assertNotNull(Global.preferences.getString("access_token", null));
    }

    @Test
    public void newMobileChoosesUserTypeAndPatientButtonOpensPatientForm() {
        Activity type = newUserTypeScreen();
        assertTrue(type instanceof UserTypeActivity);
        // Despite its id, radioButtonDoctorButton opens the patient form with SelectUserType 0;
        // the -1 default tells a missing extra apart from 0.
        click(type, R.id.radioButtonDoctorButton);
        Intent form = Host.nextStarted();
        assertEquals(RegisterUserActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0, form.getIntExtra("SelectUserType", -1));
        click(type, R.id.radioButtonOtherButton);
        assertEquals(RegisterDrActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void newPatientSignsUpAndLandsOnTheDashboard() {
        // Patient sign-up from a new mobile: choose the patient button, pick a city, fill the form
        // and check the server record.
        click(newUserTypeScreen(), R.id.radioButtonDoctorButton);
        Activity form = next();
        pickCity(form, R.id.button_submit);
        assertEquals("City: Shemiran", ((TextView) form.findViewById(R.id.text_header)).getText().toString());
        // The form's ids do not match their contents: edit_first_name takes the national code and
        // edit_phone the first name, as the FirstName check in the server record confirms.
        type(form, R.id.edit_first_name, newIdCode());
        type(form, R.id.edit_phone, "Nima");
        type(form, R.id.edit_last_name, "Karimi");
        click(form, R.id.text_submit);
        assertTrue(next() instanceof LoginActivity);
        Activity dashboard = next();
        assertTrue(dashboard instanceof ActivityDashboardUser);
        assertTrue(api("GET", "api/User/Info", null).contains("\"FirstName\":\"Nima\""));
    }

    @Test
    public void incompleteProfileIsCompletedFromTheDashboard() {
        newPatient();
        assertTrue(api("GET", "api/User/Info", null).contains("\"LastName\":\"Karimi\""));
    }

    @Test
    public void doctorSignsUpWithNationalCodeAndCity() {
        assertTrue(newDoctor() instanceof ActivityDashboardSpClinic);
        // A doctor sign-up stores UserType 1 in preferences.
        assertEquals(1, Global.preferences.getInt("UserType", -1));
    }

    @Test
    public void resendGivesANewCodeThatSignsIn() {
        String mobile = newMobile();
        Activity code = codeScreen(mobile);
        String first = ApiServer.lastCode(mobile);
        // The clock is moved forward 61 seconds before resend is tapped; the test then expects the
        // server to have issued a different code.
        Host.idle(Duration.ofSeconds(61));
        click(code, R.id.text_resend);
        // the screen shows the resend's answer (progress hidden) before the new code is typed
        Host.waitFor(() -> code.findViewById(R.id.act_prg_bar).getVisibility() != View.VISIBLE, WAIT);
        assertFalse(first.equals(ApiServer.lastCode(mobile)));
        type(code, R.id.edit_code, ApiServer.lastCode(mobile));
        // A new mobile signed in with the resent code must reach exactly UserTypeActivity, not a
        // subclass.
        assertEquals(UserTypeActivity.class, next().getClass());
    }

    @Test
    public void smsWithTheCodeFillsItInAndSignsIn() {
        Activity code = codeScreen("09120000001");
        // The SMS receiver holds the open code screen, which is how an incoming message can reach
        // its code field.
        assertTrue(SmsReceiver.activityHolder.activation == code);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The message body begins with the code, and the receiver must pull it out of the
        // surrounding text.
        sms.putExtra("pdus", new Object[]{pdu(ApiServer.lastCode("09120000001") + " is your bookinghub code")});
        sms.putExtra("format", "3gpp");
        code.sendBroadcast(sms);
        // A short idle lets the broadcast be delivered before the field is read.
        Host.idle(Duration.ofMillis(10));
        assertEquals(ApiServer.lastCode("09120000001"),
                ((TextView) code.findViewById(R.id.edit_code)).getText().toString());
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void patientChangesMobileThenLogsOut() {
        Activity dashboard = newPatient();
        click(dashboard, R.id.layout_searchCar);
        Activity profile = next();
        assertTrue(profile instanceof ActivityProfile);
        click(profile, R.id.lb);
        Activity mobile = next();
        // 09120000002 already belongs to another account, so the change is refused with a dialog
        // and no new screen opens.
        type(mobile, R.id.input_mobile, "09120000002");
        click(mobile, R.id.text_help_link_ii);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        assertFalse(dialogText().isEmpty());
        // Duration.ZERO makes this an immediate check; a city picker the dashboard may have opened
        // in the meantime is skipped rather than counted.
        assertNull(nextBesideCityPicker(Duration.ZERO));
        String changed = newMobile();
        type(mobile, R.id.input_mobile, changed);
        click(mobile, R.id.text_help_link_ii);
        Activity code = Host.start(nextBesideCityPicker(WAIT));
        assertTrue(code instanceof ActivityActivation);
        // Consumes the SMS permission request the code screen fires, as codeScreen does.
        Host.nextStarted();
        type(code, R.id.edit_code, ApiServer.lastCode(changed));
        // The server record is polled until it carries the new mobile, because the update arrives
        // in the background.
        Host.waitFor(() -> api("GET", "api/User/Info", null).contains(changed), WAIT);
        assertTrue(api("GET", "api/User/Info", null).contains("\"Mobile\":\"" + changed + "\""));
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        assertEquals("Your mobile number was changed.", dialogText());

        // mores_item logs out: the mobile screen opens in login mode and the stored token is
        // removed.
        click(profile, R.id.mores_item);
        Intent login = Host.nextStarted();
        assertEquals(GetMobileActivityJ.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("Login", false));
        assertNull(Global.preferences.getString("access_token", null));
    }

    @Test
    public void secretaryLogsOutAndTheTokenGoes() {
        Activity dashboard = signIn("09120000003");
        // The secretary reaches the logout item through the screen btn_website opens; logging out
        // must also finish the dashboard.
        click(dashboard, R.id.btn_website);
        click(next(), R.id.mores_item);
        assertEquals(GetMobileActivityJ.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertNull(Global.preferences.getString("access_token", null));
        assertTrue(dashboard.isFinishing());
    }

    // ------------------------------------------------------------------ rules and refusals

    @Test
    public void spacesTypedInMobileAndNationalCodeAreKeptOut() {
        String mobile = newMobile();
        // A space is typed into the mobile, but the code is looked up under the plain number, so
        // the app must strip the space before sending it.
        Activity code = codeScreen(mobile.substring(0, 4) + " " + mobile.substring(4));
        type(code, R.id.edit_code, ApiServer.lastCode(mobile));
        click(next(), R.id.radioButtonDoctorButton);
        Activity form = next();
        String id = newIdCode();
        // With the space dropped, the national code passes, so only the missing city is reported.
        typeKeys(form, R.id.edit_first_name, id.substring(0, 4) + " " + id.substring(4));
        click(form, R.id.text_submit);
        String msg = ((TextView) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText().toString();
        assertFalse(msg.contains("The national code is not valid."));
        assertTrue(msg.contains("Choose your city."));
    }

    @Test
    public void wrongOrEmptyMobileIsRefusedOnTheScreen() {
        Host.launch();
        // 2.1 seconds of idle lets the app move on from launch to the mobile screen, as codeScreen
        // also does.
        Host.idle(Duration.ofMillis(2100));
        Activity screen = next();
        // Seven digits is too short and twenty is too long; both give the same refusal, while an
        // empty field gets its own message.
        type(screen, R.id.input_mobile, "0912345");
        click(screen, R.id.text_help_link_ii);
        assertTrue(dialogText().contains("The mobile number is not valid."));
        type(screen, R.id.input_mobile, "99999999999999999999");
        click(screen, R.id.text_help_link_ii);
        assertTrue(dialogText().contains("The mobile number is not valid."));
        type(screen, R.id.input_mobile, "");
        click(screen, R.id.text_help_link_ii);
        assertTrue(dialogText().contains("Enter your mobile number."));
        Host.idle(Duration.ofSeconds(1));
        // After all three refusals no screen may have been started.
        assertNull(Host.nextStarted());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndTheScreenStays() {
        Activity code = codeScreen("09120000001");
        String right = ApiServer.lastCode("09120000001");
        // Any six digits other than the real code will do; the ternary guarantees the typed code
        // differs from it.
        type(code, R.id.edit_code, right.equals("111111") ? "222222" : "111111");
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        assertEquals("The code is wrong or has expired.", dialogText());
        assertFalse(code.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void storedTokenTheServerRefusesIsNotLetIn() {
        // A made-up token is stored so the launch goes straight to the token check, which the
        // server refuses.
        Global.preferences.edit().putString("access_token", "stale").putString("token_type", "bearer").commit();
        Host.launch();
        Activity login = next();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        // Over two seconds no screen may start and the login screen must stay open.
        assertFalse(Host.waitFor(() -> Host.nextStarted() != null, Duration.ofSeconds(2)));
        assertFalse(login.isFinishing());
    }

    @Test
    public void suspendedAccountDialogOpensTheContactPage() {
        // The token answer's UpdateReq (index 1) marks the account suspended.
        Host.start(new Intent(Host.context(), LoginActivity.class).putExtra("GetNewToken", new int[]{1, 1, 0, 0}));
        // The suspension dialog's first button must open the contact page as a VIEW intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.problemErrorDialogButton1).performClick();
        Intent page = Host.nextStarted();
        assertNotNull(page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
    }

    @Test
    public void patientFormWithMissingFieldsIsNotSent() {
        click(newUserTypeScreen(), R.id.radioButtonDoctorButton);
        Activity form = next();
        // By newIdCode's rule the nine digits 001234567 sum to 112, so r = 2 and the check digit
        // would be 9, not 8; with no city chosen both errors show.
        type(form, R.id.edit_first_name, "0012345678");
        click(form, R.id.text_submit);
        String msg = ((TextView) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText().toString();
        assertTrue(msg.contains("The national code is not valid."));
        assertTrue(msg.contains("Choose your city."));
        // Nothing may be started within a second, showing the form was not sent.
        assertFalse(Host.waitFor(() -> Host.nextStarted() != null, Duration.ofSeconds(1)));
    }

    @Test
    public void doctorFormShowsErrorsForBadNationalCodeAndNoCity() {
        click(newUserTypeScreen(), R.id.radioButtonOtherButton);
        Activity form = next();
        // By newIdCode's rule 123456789 sums to 210, r = 1, so the check digit would be 1, not 0,
        // and the form must show its error title and message.
        type(form, R.id.edtIdCode, "1234567890");
        click(form, R.id.btnConfirmCode);
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtRegisterMessage).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtRegisterTitle).getVisibility());
        assertNull(Host.nextStarted());
    }

    // ------------------------------------------------------------------ helpers

    /** New mobiles and national codes differ within one JVM (one server store). */
    private static final long SEED = System.nanoTime() / 1000 % 1_000_000_000L;
    /**
     * One counter shared by newMobile and newIdCode, so every call to either advances it.
     */
    private static final java.util.concurrent.atomic.AtomicLong COUNT = new java.util.concurrent.atomic.AtomicLong();

    /** From the app's start to the SMS-code screen for mobile; consumes its RECEIVE_SMS request. */
    static Activity codeScreen(String mobile) {
        Host.launch();
        Host.idle(Duration.ofMillis(2100));
        Activity screen = next();
        typeKeys(screen, R.id.input_mobile, mobile);
        click(screen, R.id.text_help_link_ii);
        Activity code = next();
        // The code screen asks for the SMS permission; consuming that intent here keeps it from
        // being taken as the next screen by callers.
        Intent permission = Host.nextStarted();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permission.getAction());
        return code;
    }

    /** A new mobile signed in with its SMS code: the user-type screen. */
    static Activity newUserTypeScreen() {
        String mobile = newMobile();
        Activity code = codeScreen(mobile);
        type(code, R.id.edit_code, ApiServer.lastCode(mobile));
        return next();
    }

    /** A new mobile signs up as a doctor (city, then national code) on a phone with no sign-in stored: the screen opened next. */
    static Activity newDoctor() {
        // Removing the token makes the flow start from the mobile screen and sign up instead of
        // reusing a stored sign-in.
        Global.preferences.edit().remove("access_token").commit();
        click(newUserTypeScreen(), R.id.radioButtonOtherButton);
        Activity form = next();
        // On the doctor form btnBack opens the city dialog, which lists provinces before cities.
        click(form, R.id.btnBack);
        Dialog cities = ShadowDialog.getLatestDialog();
        pick(cities.getWindow().getDecorView(), "Tehran");
        pick(cities.getWindow().getDecorView(), "Shemiran");
        assertEquals("Shemiran", ((TextView) form.findViewById(R.id.txtRegisterDrDesc)).getText().toString());
        type(form, R.id.edtIdCode, newIdCode());
        click(form, R.id.btnConfirmCode);
        assertTrue(next() instanceof LoginActivity);
        return next();
    }

    /** A new patient with a stored token: the dashboard asks to complete the profile, which is filled in. */
    static Activity newPatient() {
        // A fresh mobile signed in with a stored token reaches the patient dashboard, which then
        // opens the patient form to complete the profile.
        assertTrue(signIn(newMobile()) instanceof ActivityDashboardUser);
        Activity form = next();
        assertTrue(form instanceof RegisterUserActivity);
        pickCity(form, R.id.button_submit);
        type(form, R.id.edit_first_name, newIdCode());
        type(form, R.id.edit_phone, "Nima");
        type(form, R.id.edit_last_name, "Karimi");
        click(form, R.id.text_submit);
        Activity dashboard = next();
        assertTrue(dashboard instanceof ActivityDashboardUser);
        // The user waits for the category grid's answer (a grid, or the no-categories toast): every
        // answer's status goes through one shared field, which a screen opened earlier would read.
        RecyclerView grid = ((ActivityDashboardUser) dashboard).menuList;
        assertTrue(Host.waitFor(() -> grid.getAdapter() != null || ShadowToast.getLatestToast() != null, WAIT));
        return dashboard;
    }

    /** Opens the city list from the form and picks Tehran province, Shemiran city. */
    static void pickCity(Activity form, int button) {
        // Here the city list is a screen of its own, not a dialog; it must finish after the pick,
        // and resume brings the form back to the foreground.
        click(form, button);
        Activity list = next();
        pick(list.getWindow().getDecorView(), "Tehran");
        pick(list.getWindow().getDecorView(), "Shemiran");
        assertTrue(list.isFinishing());
        resume(form);
    }

    /** Waits until the view tree shows text (a list filled from the server), then taps it. */
    static void pick(View root, String text) {
        // Each poll idles 20 ms so the looper runs and the server's list can arrive before the
        // view tree is searched again.
        assertTrue(Host.waitFor(() -> {
            Host.idle(Duration.ofMillis(20));
            return find(root, text) != null;
        }, WAIT));
        View v = find(root, text);
        // A matching TextView may not be clickable itself, so the walk climbs to the nearest
        // ancestor with a click listener, such as a list row, stopping at the top of the tree.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // A short idle lets the click's work run before the next pick looks for its text.
        Host.idle(Duration.ofMillis(50));
    }

    /**
     * Depth-first search in child order for a TextView whose text equals the given string exactly,
     * returning the first hit; a view that is not VISIBLE hides its whole subtree.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View hit = find(((ViewGroup) v).getChildAt(k), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Reads the message from the custom error layout of the latest dialog, not the platform alert
     * message used by the form checks.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.problemErrorDialogMsgText)).getText().toString();
    }

    /** A valid national code nobody has yet (check digit as the server checks it). */
    static String newIdCode() {
        // Weights 10 down to 2 apply to the nine digits; for example 000000001 gives sum 2 and r =
        // 2, so the check digit is 11 - 2 = 9 and the code is 0000000019.
        String nine = String.format("%09d", (SEED + COUNT.incrementAndGet()) % 1_000_000_000L);
        int sum = 0;
        for (int k = 0; k < 9; k++) {
            sum += (nine.charAt(k) - '0') * (10 - k);
        }
        int r = sum % 11;
        // A remainder of 0 or 1 is used as the check digit itself; any other r gives 11 - r, which
        // is at most 9.
        return nine + (r < 2 ? r : 11 - r);
    }

    static String newMobile() {
        // Seven digits after the 0935 prefix make eleven, the mobile length the app accepts; a
        // counter value of 123 gives 09350000123.
        return "0935" + String.format("%07d", (SEED + COUNT.incrementAndGet()) % 10_000_000);
    }

    /** A GSM SMS-DELIVER PDU from 1234 with a UCS-2 body. */
    static byte[] pdu(String body) {
        // The body is UCS-2 as big-endian UTF-16, two bytes per character, and the last header
        // byte carries that byte count; "abc" gives 6.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08,
                0x52, 0x21, 0x61, 0x51, 0x02, 0x00, 0x00, (byte) text.length});
        out.writeBytes(text);
        return out.toByteArray();
    }

    /**
     * The next screen the app starts, passing over the dashboard's city picker: the dashboard opens it
     * from a background answer that may come at any time while the test goes on.
     */
    private static Intent nextBesideCityPicker(Duration timeout) {
        // A one-element array lets the lambda hand the found intent back out.
        Intent[] next = new Intent[1];
        Host.waitFor(() -> {
            // Drains the queue, discarding city-picker intents; those are consumed and will not be
            // seen by later reads.
            for (Intent i; (i = Host.nextStarted()) != null; ) {
                if (!i.getComponent().getClassName().equals(ActivityListPublicJ.class.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeout);
        // Remains null if no other intent shows up before the timeout.
        return next[0];
    }
}
