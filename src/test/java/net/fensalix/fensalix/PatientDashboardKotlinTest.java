/*
 * Drives the Kotlin patient screens, reached by tapping labels in the patient home's drawer, and
 * checks each one against the server. Setup and checks go straight to the server through call(),
 * which sends the signed-in patient's token unless another is given and throws on any status other
 * than 200. hold() first deletes the patient's unpaid reservations and then holds the last free
 * slot; paidAdmission() adds a wallet top-up and a credit payment on top of that. The paging tests
 * first make more than ten rows, then use nextPageAtTheBottom() and atTheBottom() to make the list
 * ask for later pages.
 */
package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity;
import net.fensalix.fensalix.patient.reservation.ResultPaymentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.wallet.TransactionsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Bank;

/**
 * The patient's Kotlin screens (dashboard, my admissions, pay or cancel an admission,
 * account details, wallet), reached from the patient home's drawer after signing in.
 */
public class PatientDashboardKotlinTest extends AppTest {

    /**
     * Mobile number of the seed patient that every test here signs in as.
     */
    private static final String PATIENT = "09120000001";
    /**
     * Base64 image uploaded as the profile photo before the delete test.
     */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOwWRCFFTEMLQkAQQpNgcbvKH4AAAAASUVORK5CYII=";

    @Test
    public void dashboardShowsStatisticsNoticeAndLastAdmissions() throws Exception {
        Activity home = patientHome();
        // A held slot gives the dashboard a last admission to list.
        hold(2, 2, 3);
        Activity dashboard = drawer(home, R.string.dashboard);
        TextView visits = dashboard.findViewById(R.id.txtTotalVisits);
        assertTrue(Host.waitFor(() -> visits.getText().length() > 0, WAIT));
        assertEquals("Welcome", ((TextView) dashboard.findViewById(R.id.txtUpcoming)).getText().toString());
        RecyclerView rows = dashboard.findViewById(R.id.rvDashboard);
        // The rows arrive asynchronously, so the adapter and its count are polled.
        assertTrue(Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, WAIT));
    }

    @Test
    public void myAdmissionsLoadsTheNextPageAtTheBottom() throws Exception {
        Activity home = patientHome();
        // The second seed account's token, with the bearer prefix, books slots on behalf of the
        // patient.
        String doctor = "bearer " + tokenOf("09120000002");
        JSONArray free = new JSONArray(call("GET", "api/Admissions/ListforUser/1/1/1", null, doctor));
        // Up to eleven of provider 1's free slots are booked for the patient, one more than the
        // ten-row first page, or fewer if fewer are free.
        for (int i = 0; i < 11 && i < free.length(); i++) {
            // ServiceProviderReserved names the patient by mobile and name and uses visit fee 1.
            call("PUT", "api/Admissions/ServiceProviderReserved", "{\"id\":" + free.getJSONObject(i).getLong("ID")
                    + ",\"VisitFeeID\":[1],\"Mobile\":\"" + PATIENT + "\",\"FirstName\":\"Sara\",\"LastName\":\"Ahmadi\"}",
                    doctor);
        }
        Activity list = drawer(home, R.string.myAdmissions2);
        nextPageAtTheBottom(list.findViewById(R.id.rvMyAdmissions), list.findViewById(R.id.nestedScrollView));
    }

    @Test
    public void pendingAdmissionIsPaidFromWalletCredit() throws Exception {
        Activity home = patientHome();
        // 1000000 of confirmed credit covers the visit fee.
        topUp(1000000);
        long id = hold(2, 2, 3);
        Activity list = drawer(home, R.string.myAdmissions2);
        RecyclerView rows = list.findViewById(R.id.rvMyAdmissions);
        assertTrue(Host.waitFor(() -> count(rows) > 0, WAIT));
        // The Pay action on the admission's row opens the reserve screen.
        clickTextIn(rows, list.getString(R.string.action_pay));
        Activity reserve = next();
        assertTrue(reserve instanceof TempReserveActivity);
        // Lets 1.1 seconds of scheduled work run before the payment buttons are checked.
        Host.idle(java.time.Duration.ofMillis(1100));
        View byCredit = reserve.findViewById(R.id.btnPaymentByCredit);
        assertTrue(Host.waitFor(() -> byCredit.getVisibility() == View.VISIBLE, WAIT));
        byCredit.performClick();
        // Status 3 is paid; it is polled because the payment is sent asynchronously.
        assertTrue(Host.waitFor(() -> status(id) == 3, WAIT));
    }

    @Test
    public void pendingAdmissionOpensForPaymentFromTheDashboard() throws Exception {
        Activity home = patientHome();
        hold(2, 2, 3);
        Activity dashboard = drawer(home, R.string.dashboard);
        RecyclerView rows = dashboard.findViewById(R.id.rvDashboard);
        // Waits until the dashboard's rows include a Pay action.
        assertTrue(Host.waitFor(() -> findText(rows, dashboard.getString(R.string.action_pay)) != null, WAIT));
        clickTextIn(rows, dashboard.getString(R.string.action_pay));
        Activity reserve = next();
        assertTrue(reserve instanceof TempReserveActivity);
        Host.idle(java.time.Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, reserve.findViewById(R.id.llvPayment).getVisibility());
    }

    @Test
    public void paidAdmissionIsCancelledWithRefundToCard() throws Exception {
        Activity home = patientHome();
        paidAdmission();
        Activity cancel = cancelScreen(home);
        assertTrue(cancel instanceof CancelMyAdmissionActivity);
        // linkCard is shown for a paid admission, and tapping the card refund option reveals the
        // card field.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.linkCard).getVisibility());
        clickText(cancel, cancel.getString(R.string.cancel_refund_card));
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.card).getVisibility());
        type(cancel, R.id.edtCardNo, "6037991234567890");
        click(cancel, R.id.btnCancelAdmission);
        // The dialog that follows the cancellation request holds the refund to card message.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        assertTrue(dialogText().contains(cancel.getString(R.string.msg_refund_to_card)));
    }

    @Test
    public void cancelRefusesAShortCardNumber() throws Exception {
        Activity home = patientHome();
        long id = paidAdmission();
        Activity cancel = cancelScreen(home);
        // rbCancelInfo is chosen, and a 12-digit card number is entered.
        click(cancel, R.id.rbCancelInfo);
        type(cancel, R.id.edtCardNo, "603799123456");
        click(cancel, R.id.btnCancelAdmission);
        // The summary shows the card number error right after the tap, with no wait, so the check
        // runs before any request.
        assertEquals(cancel.getString(R.string.error_card_number),
                ((TextView) cancel.findViewById(R.id.txtSummary)).getText().toString());
        // Status 3: the admission is still paid.
        assertEquals(3, status(id));
    }

    @Test
    public void accountDetailsSavesTheNameAndTheChosenGender() throws Exception {
        Activity account = drawer(patientHome(), R.string.accountDetails);
        type(account, R.id.edtLastName, "Ahmadi");
        // Male is picked first and then female, so the later choice is the one that must be saved.
        click(account, R.id.rbMale);
        click(account, R.id.rbFemale);
        click(account, R.id.btnConfirm);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        // dialogText joins the dialog's texts with " | ", so this is the title followed by the
        // message.
        assertEquals(account.getString(R.string.title_saved) + " | " + account.getString(R.string.msg_city_saved),
                dialogText());
        // After the female choice, the server stores gender 1.
        assertEquals(1, new JSONObject(call("GET", "api/users/Data", null, null)).getInt("gender"));
    }

    @Test
    public void cancelledAdmissionReadsCancelledInMyAdmissions() throws Exception {
        Activity home = patientHome();
        long id = paidAdmission();
        // Cancels through the API directly; the list must then show the word Cancelled.
        call("POST", "api/Admissions/MyAdmission/DeleteByID-v1", "{\"AdmissionID\":" + id + "}", null);
        Activity list = drawer(home, R.string.myAdmissions2);
        RecyclerView rows = list.findViewById(R.id.rvMyAdmissions);
        assertTrue(Host.waitFor(() -> findText(rows, "Cancelled") != null, WAIT));
    }

    @Test
    public void accountDetailsDeletesTheProfilePhoto() throws Exception {
        // Uploads the photo from the Java dashboard before the patient home loads, so account
        // details opens with it.
        Activity dashboard = signIn(PATIENT);
        call("POST", "api/User/Image/Base64", "\"" + PNG + "\"", null);
        click(dashboard, R.id.layout_patientHome);
        Activity home = next();
        Activity account = drawer(home, R.string.accountDetails);
        // btnBackPress on account details opens the photo options dialog.
        click(account, R.id.btnBackPress);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        clickTextIn(picker.getWindow().getDecorView(), account.getString(R.string.photo_delete));
        // Waits until a dialog other than the options dialog has appeared.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != picker, WAIT));
        assertEquals(account.getString(R.string.title_saved) + " | " + account.getString(R.string.msg_city_saved),
                dialogText());
    }

    @Test
    public void accountDetailsRefusesAnInvalidNationalCode() throws Exception {
        Activity account = drawer(patientHome(), R.string.accountDetails);
        type(account, R.id.edtIdCode, "0012345678");
        click(account, R.id.btnConfirm);
        // The inline error shows at once; after a second of idling no dialog has appeared, so
        // nothing was saved.
        assertEquals(View.VISIBLE, account.findViewById(R.id.txtErrorIdCode).getVisibility());
        Host.idle(java.time.Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void accountDetailsSavesTheNationalCodeTypedWithADash() throws Exception {
        Activity account = drawer(patientHome(), R.string.accountDetails);
        // Reads the stored code from the field and types it back key by key with a dash after the
        // third digit, for instance 0012345679 becoming 001-2345679.
        String code = ((EditText) account.findViewById(R.id.edtIdCode)).getText().toString();
        typeKeys(account, R.id.edtIdCode, code.substring(0, 3) + "-" + code.substring(3));
        click(account, R.id.btnConfirm);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        // The save is confirmed, so the dash does not stop it.
        assertEquals(account.getString(R.string.title_saved) + " | " + account.getString(R.string.msg_city_saved),
                dialogText());
    }

    @Test
    public void increaseCreditRefusesAnEmptyAmount() throws Exception {
        Activity credit = drawer(patientHome(), R.string.ziada_rasid_almahfaza);
        click(credit, R.id.IncreaseBtn);
        // balanceText carries the error, shown with some text, and no screen opens.
        TextView error = credit.findViewById(R.id.balanceText);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().length() > 0);
        Host.idle(java.time.Duration.ofSeconds(1));
        assertNull(Host.nextStarted());
    }

    @Test
    public void increaseCreditOpensTheBank() throws Exception {
        Activity credit = drawer(patientHome(), R.string.ziada_rasid_almahfaza);
        type(credit, R.id.Amount, "100000");
        click(credit, R.id.IncreaseBtn);
        Activity bank = next();
        // The bank screen gets its pay address as the url extra.
        assertTrue(bank instanceof ResultPaymentActivity);
        String url = bank.getIntent().getStringExtra("url");
        assertNotNull(url);
        // Confirms that payment through Bank.
        Bank.markPaid(url);
    }

    @Test
    public void transactionsAddTheNextPageAtTheBottom() throws Exception {
        Activity home = patientHome();
        // Eleven confirmed top-ups give more than one page of transactions.
        for (int i = 0; i < 11; i++) {
            topUp(10000);
        }
        Activity tx = drawer(home, R.string.alamaliyat_almalia);
        NestedScrollView scroll = tx.findViewById(R.id.NestedScrollView);
        nextPageAtTheBottom(tx.findViewById(R.id.RecyclerView), scroll);
        // Pages load at the bottom until one answers 404; a bottom after that asks for none.
        TransactionsActivity list = (TransactionsActivity) tx;
        do {
            atTheBottom(scroll);
            // Global.selectedPlaceId is read here as the last page request's result code: zero
            // until the answer arrives, and 200 while pages keep coming.
            assertTrue(Host.waitFor(() -> Global.selectedPlaceId != 0 && list.progressBar.getVisibility() != View.VISIBLE, WAIT));
        } while (Global.selectedPlaceId == 200);
        // Once a page has answered with another code, a further trip to the bottom must not change
        // the page number or show the progress bar.
        int page = list.pageNumber;
        atTheBottom(scroll);
        Host.idle(java.time.Duration.ofMillis(200));
        assertEquals(page, list.pageNumber);
        assertTrue(list.progressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void withdrawSendsTheAmountToACard() throws Exception {
        Activity home = patientHome();
        topUp(50000);
        Activity w = drawer(home, R.string.sahba_min_almahfaza);
        // MainBox opens the bank dialog; picking Melli puts its name in TitleView.
        click(w, R.id.MainBox);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        Dialog banks = ShadowDialog.getLatestDialog();
        clickTextIn(banks.getWindow().getDecorView(), "Melli");
        assertEquals("Melli", ((TextView) w.findViewById(R.id.TitleView)).getText().toString());
        type(w, R.id.CardNo, "6037991234567890");
        type(w, R.id.Amount, "10000");
        click(w, R.id.RegisterButton);
        // Waits for the result dialog that replaces the bank dialog; it holds the done message.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != banks, WAIT));
        assertTrue(dialogText().contains(w.getString(R.string.result_done)));
    }

    @Test
    public void doctorsListLoadsTheNextPageAtTheBottomAndASearchStartsAtPageOne() {
        Activity home = patientHome();
        for (int n = 0; n < 10; n++) {
            // Ten extra doctors in the clinic are more than a ten-row first page can show.
            addDoctorToKarimiClinic(n);
        }
        click(home, R.id.clinicsTitleLayout);
        Activity doctors = next();
        nextPageAtTheBottom(doctors.findViewById(R.id.rvDoctors), doctors.findViewById(R.id.nsvMain));
        searchKarimi(doctors, R.id.btnSearch, R.id.etFirstName, doctors.findViewById(R.id.rvDoctors),
                doctors.findViewById(R.id.nsvMain));
    }

    @Test
    public void clinicDoctorsLoadTheNextPageAtTheBottomAndASearchStartsAtPageOne() {
        Activity home = patientHome();
        // Numbers 10 to 19, so these doctors' mobiles and codes differ from those made by the
        // other paging test.
        for (int n = 10; n < 20; n++) {
            addDoctorToKarimiClinic(n);
        }
        assertTrue(Host.waitFor(() -> Host.describe(home).contains("Karimi Clinic"), WAIT));
        // Opens the clinic from its card on the patient home.
        clickText(home, "Karimi Clinic");
        Activity clinic = next();
        nextPageAtTheBottom(clinic.findViewById(R.id.clinicDoctorsList), clinic.findViewById(R.id.clinicDoctorsScrollView));
        searchKarimi(clinic, R.id.clinicDoctorsSearchButton, R.id.clinicDoctorsSearchFirstNameEditText,
                clinic.findViewById(R.id.clinicDoctorsList), clinic.findViewById(R.id.clinicDoctorsScrollView));
    }

    // ------------------------------------------------------------------------------------------

    /** A new user signs up as a doctor, and the Karimi Clinic's owner adds them to its section with the code sent to them. */
    private static void addDoctorToKarimiClinic(int n) {
        // Mobile built from n; for example n = 7 gives 09130000007.
        String mobile = String.format("0913000%04d", n);
        // The first nine digits of the national code: 66 followed by n in seven digits, 660000007
        // for n = 7.
        String nine = String.format("66%07d", n);
        int sum = 0;
        // Weights the nine digits from 10 down to 2; for 660000007 that is 60 + 54 + 14 = 128.
        for (int k = 0; k < 9; k++) {
            sum += (nine.charAt(k) - '0') * (10 - k);
        }
        // The check digit is the remainder mod 11 when it is below 2, and 11 minus it otherwise;
        // 128 % 11 = 7 gives 4, so the code is 6600000074.
        String idCode = nine + (sum % 11 < 2 ? sum % 11 : 11 - sum % 11);
        // The new account gets a name, this code and user type 1 before it is added to the clinic.
        as(mobile, () -> assertNotNull(api("PUT", "api/User/Info/New", "{\"FirstName\":\"Doctor\",\"LastName\":\"N" + n
                + "\",\"IdCode\":\"" + idCode + "\",\"UserType\":1}")));
        addToKarimiClinic(idCode, mobile);
    }


    /** Signs in as the seed patient and opens the Kotlin patient home from the user dashboard. */
    private static Activity patientHome() {
        Activity dashboard = signIn(PATIENT);
        // layout_patientHome on the Java dashboard opens the Kotlin patient home.
        click(dashboard, R.id.layout_patientHome);
        return next();
    }

    /** Opens the drawer row with the given label on a screen, and gives the screen it starts. */
    private static Activity drawer(Activity screen, int label) {
        // Looks the label up only inside the view tagged drawer_menu.
        clickTextIn(screen.getWindow().getDecorView().findViewWithTag("drawer_menu"), screen.getString(label));
        return next();
    }

    /**
     * Needs a dialog to be showing; its non-empty texts are joined with " | " in view order, such
     * as a title followed by a message.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collect(d.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    /**
     * Walks the tree depth first, parent before children, adding each TextView that has text.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Holds a slot for the signed-in patient and pays it from wallet credit; gives its id. */
    private static long paidAdmission() throws Exception {
        topUp(1000000);
        long id = hold(2, 2, 3);
        // Pays by credit with the admission's invoice ID, looked up in the patient's admission
        // list, not with the admission ID.
        call("GET", "api/Admissions/PayByCredit-v1/" + factorOf(id), null, null);
        return id;
    }

    /** Taps Cancel on the first row of My admissions: the cancel screen. */
    private static Activity cancelScreen(Activity home) {
        Activity list = drawer(home, R.string.myAdmissions2);
        RecyclerView rows = list.findViewById(R.id.rvMyAdmissions);
        // Waits for rows before tapping a Cancel action.
        assertTrue(Host.waitFor(() -> count(rows) > 0, WAIT));
        clickTextIn(rows, list.getString(R.string.action_cancel));
        return next();
    }

    /** Waits for a first page of ten rows, scrolls to the bottom and waits for more rows. */
    private static void nextPageAtTheBottom(RecyclerView rows, NestedScrollView scroll) {
        // Exactly ten rows must show first; more than ten after reaching the bottom means a
        // further page was loaded and appended.
        assertTrue(Host.waitFor(() -> count(rows) == 10, WAIT));
        atTheBottom(scroll);
        assertTrue(Host.waitFor(() -> count(rows) > 10, WAIT));
    }

    /** Scrolls to the top, then to the bottom the list has now. */
    private static void atTheBottom(NestedScrollView scroll) {
        // Idles so pending layout and loads can settle.
        Host.idle(java.time.Duration.ofMillis(100));
        // Going to the top first makes the scroll below a real move, so a scroll change is seen
        // even when the view already sat at the bottom.
        scroll.scrollTo(0, 0);
        // The bottom offset is the content height minus the viewport height, for example 2400 -
        // 800 = 1600.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /**
     * Back at the list's top (the page stays raised), opens the list's search and searches "Karimi": his one row, the
     * answer's first page. At the bottom, the emptied list would ask for the next page beside the search.
     */
    private static void searchKarimi(Activity screen, int button, int name, RecyclerView rows, NestedScrollView scroll) {
        scroll.scrollTo(0, 0);
        // The first tap opens the search; the second, after the name is typed, runs it.
        click(screen, button);
        type(screen, name, "Karimi");
        click(screen, button);
        assertTrue(Host.waitFor(() -> count(rows) == 1 && Host.describe(screen).contains("Reza Karimi"), WAIT));
    }

    private static int count(RecyclerView rows) {
        // Zero while no adapter is set.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    /**
     * Holds a free slot of a doctor's section for the signed-in patient, after giving up the
     * patient's other unpaid reservations (the store is shared by all test classes); gives its id.
     */
    private static long hold(int provider, int section, int fee) throws Exception {
        try {
            // take=1000 fetches the patient's admissions in one page.
            JSONArray rows = new JSONObject(call("GET", "api/Users/Last-Admissions?take=1000&pageId=1", null, null))
                    .getJSONArray("admissions");
            for (int i = 0; i < rows.length(); i++) {
                // Status 2 rows are the unpaid reservations, and they are given up before the new
                // hold.
                if (rows.getJSONObject(i).getInt("status") == 2) {
                    call("POST", "api/Admissions/MyAdmission/DeleteByID-v1",
                            "{\"AdmissionID\":" + rows.getJSONObject(i).getLong("id") + "}", null);
                }
            }
        } catch (IllegalStateException none) {
            // 404: the patient has no admissions yet
        }
        JSONArray free = new JSONArray(call("GET", "api/Admissions/ListforUser/" + provider + "/" + section + "/1", null, null));
        // Holds the last slot in the list.
        long id = free.getJSONObject(free.length() - 1).getLong("ID");
        // The hold's answer is not read; callers find the admission by the slot ID.
        call("PUT", "api/Admissions/TempReserved", "{\"id\":" + id + ",\"VisitFeeID\":[" + fee + "]}", null);
        return id;
    }

    /** Puts credit in the signed-in patient's wallet: a top-up the bank confirms. */
    private static void topUp(long amount) throws Exception {
        String pay = call("GET", "api/FinAccounts/AddCreditPay/" + amount, null, null);
        // PaymentData arrives as a string holding JSON, so it is parsed once more to get the
        // bank's action address.
        Bank.markPaid(new JSONObject(new JSONObject(pay).getString("PaymentData")).getString("ActionAddress"));
    }

    private static JSONObject mine(long id) throws Exception {
        // Finds the admission among the patient's last 1000 and fails the test if it is not there.
        JSONArray rows = new JSONObject(call("GET", "api/Users/Last-Admissions?take=1000&pageId=1", null, null))
                .getJSONArray("admissions");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getLong("id") == id) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("admission " + id + " is not the patient's");
    }

    private static int status(long id) {
        // Wraps checked exceptions in AssertionError so the waitFor lambdas can call it directly.
        try {
            return mine(id).getInt("status");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static long factorOf(long id) throws Exception {
        return mine(id).getLong("factorId");
    }

    /** One call to the server as the app makes it; auth null = the signed-in patient's token. */
    private static String call(String method, String path, String body, String auth) throws Exception {
        // Paths under api/Users/ go to the Reservation host and all others to the Api host; the
        // check is case-sensitive, so api/users/Data goes to Api.
        String host = path.startsWith("api/Users/") ? "Reservation" : "Api";
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + host + ".clinicportal.example/" + path).openConnection();
        c.setRequestMethod(method);
        // When no auth is given, the header is built from the token type and access token saved at
        // sign-in.
        c.setRequestProperty("Authorization", auth != null ? auth : Global.preferences.getString("token_type", "")
                + " " + Global.preferences.getString("access_token", ""));
        // Only requests that have a body send one, as JSON in UTF-8.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status but 200 throws, including other success codes such as 204.
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException(method + " " + path + " -> " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            // The whole response body is read as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
