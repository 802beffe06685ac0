/*
 * Drives the patient's own Java screens through Robolectric and checks each outcome both on screen
 * and against the server's answers. Every test starts from dashboard(), which signs in the seed
 * patient and drains the screens started while the dashboard loads, so a later next() gives a
 * screen the test opened itself. Server state is set up by direct api calls: admission() reserves
 * a slot, and pays for it when asked, before the list is opened. myAdmissions() and row() then
 * find that admission's row by its id. Tests that leave a reservation unpaid or change the profile
 * undo it in a finally block, since later tests read the same server data.
 */
package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import apphost.Host;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;

import net.fensalix.fensalix.general.ActivityZoomImage;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.GetMobileActivityJ;
import net.fensalix.fensalix.service_provider.ActivityFactor;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityDeleteMyAdm;
import net.fensalix.fensalix.user.ActivityEditInfoJ;
import net.fensalix.fensalix.user.ActivityIncreaseCreditJ;
import net.fensalix.fensalix.user.ActivityInventoryWithdrawalJ;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityProfileSecretary;
import net.fensalix.fensalix.user.ActivityQrCodeCamera;
import net.fensalix.fensalix.user.ActivityQrCodeResult;
import net.fensalix.fensalix.user.ActivityReserveTemp;
import net.fensalix.fensalix.user.ActivityResultPaymentCredit;
import net.fensalix.fensalix.user.ActivityWallet;

import model.AdmissionItem2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Bank;

/** The patient's own screens (my admissions, invoice, cancel, favourites, wallet, profile). */
public class PatientAccountTest extends AppTest {

    /** Signs in as the seed patient and lets the dashboard finish loading. */
    static Activity dashboard() {
        // The seed patient's mobile number; the first screen after login is kept as the dashboard.
        Activity dash = signIn("09120000001");
        // The condition is never true, so this lets the dashboard run for the full second before
        // the started screens are drained.
        Host.waitFor(() -> false, Duration.ofSeconds(1));
        // Each call takes one started intent off the host's queue, so looping until none is left
        // drops the screens the load opened and the caller's next next() sees only its own.
        while (Host.nextStarted() != null) {
            // a city picker the dashboard may open when its grid comes back empty
        }
        return dash;
    }

    /**
     * Reserves a free slot for the signed-in patient as the app's reserve screens do (TempReserved),
     * with the second doctor or, when an unpaid reservation with him is pending, the first; when
     * paid, tops the wallet up through the bank and pays by credit. Gives the admission id.
     */
    static long admission(boolean paid) throws Exception {
        // Each row is {provider, section, visit fee}: the second doctor's section 2 with fee 3 is
        // tried first, then the first doctor's section 1 with fee 1.
        for (int[] doctor : new int[][]{{2, 2, 3}, {1, 1, 1}}) {
            // Asks the server for that section's free slots; only the first one is taken.
            JSONArray slots = new JSONArray(api("GET", "api/Admissions/ListforUser/" + doctor[0] + "/" + doctor[1] + "/1", null));
            long id = slots.getJSONObject(0).getLong("ID");
            // Holds the slot the way the reserve screen does, with the chosen visit fee in an
            // array.
            String held = api("PUT", "api/Admissions/TempReserved", "{\"id\":" + id + ",\"VisitFeeID\":[" + doctor[2] + "]}");
            // A null answer means the hold did not go through, as when an unpaid reservation with
            // this doctor is pending, so the next doctor is tried.
            if (held == null) {
                continue;
            }
            if (paid) {
                // Starts a 300000 top-up and has Bank mark its payment address paid, so the wallet
                // covers the visit fee before the credit payment.
                JSONObject pay = new JSONObject(api("GET", "api/FinAccounts/AddCreditPay/300000", null));
                Bank.markPaid(pay.getJSONObject("PaymentData").getString("ActionAddress"));
                // Pays with the ID from the hold's answer, while the method goes on to give the
                // slot's ID.
                api("PUT", "api/Admissions/PayByCredit/" + new JSONObject(held).getLong("ID"), "");
            }
            return id;
        }
        // Reached only when neither doctor accepted a hold.
        throw new AssertionError("no slot could be reserved");
    }

    /** Opens my admissions from the dashboard and gives it once admission id is listed. */
    static ActivityListMyAdmissions myAdmissions(Activity dash, long id) {
        // The adm_tob tile opens my admissions; the list loads asynchronously, so the wait lasts
        // until the given admission's row can be built.
        click(dash, R.id.adm_tob);
        ActivityListMyAdmissions list = (ActivityListMyAdmissions) next();
        Host.waitFor(() -> row(list, id) != null, WAIT);
        return list;
    }

    /** The row view of admission id in the list. */
    static View row(ActivityListMyAdmissions list, long id) {
        // The adapter stays null until the list has loaded, which the loop condition checks, so
        // the method gives null then instead of failing.
        ListAdapter adapter = list.lvLists.getAdapter();
        // Positions in filteredItems are used as adapter positions, so this expects the adapter to
        // show exactly that list in that order.
        for (int i = 0; adapter != null && i < list.filteredItems.size(); i++) {
            if (list.filteredItems.get(i).id == id) {
                // Builds a fresh row view with no view to recycle, so its texts and visibilities
                // come from the item's current state.
                return adapter.getView(i, null, list.lvLists);
            }
        }
        // Not listed or not loaded yet; callers wait on or assert against this null.
        return null;
    }

    @Test
    public void myAdmissionsListsAReservationWithItsStatus() throws Exception {
        Activity dash = dashboard();
        long id = admission(true);
        ActivityListMyAdmissions list = myAdmissions(dash, id);
        View row = row(list, id);
        TextView status = row.findViewById(R.id.admission_status_text);
        // A paid reservation shows the third status name, index 2 in the status names array.
        assertEquals(list.getResources().getStringArray(R.array.my_admission_status_names)[2], status.getText().toString());
        TextView number = row.findViewById(R.id.item_account_entry_title_text);
        // The row's title ends with the admission ID, written in Persian digits by the list's own
        // formatter.
        assertTrue(number.getText().toString().endsWith(list.formatter.toPersianDigits(String.valueOf(id))));
        // The form action, which opens the cancel screen in the cancel tests, is offered for a
        // paid admission.
        assertEquals(View.VISIBLE, row.findViewById(R.id.form_action_text).getVisibility());
    }

    @Test
    public void unpaidAdmissionResumesPaymentAndPaidOneShowsItsInvoice() throws Exception {
        Activity dash = dashboard();
        long done = admission(true);
        long held = admission(false);
        // The unpaid hold is deleted in the finally block, since a pending unpaid reservation
        // makes a later hold with the same doctor fail.
        try {
            ActivityListMyAdmissions list = myAdmissions(dash, held);
            // On a paid row the admission action opens the invoice screen.
            row(list, done).findViewById(R.id.admission_action_text).performClick();
            Activity factor = next();
            assertTrue(factor instanceof ActivityFactor);
            // Waits until the invoice has loaded its service line before its status is read.
            Host.waitFor(() -> Host.describe(factor).contains("Dental check-up"), WAIT);
            assertEquals("Paid", ((TextView) factor.findViewById(R.id.layout_invoice_status_txt)).getText().toString());
            // On the unpaid row the same action opens the reserve screen to resume payment
            // instead.
            row(list, held).findViewById(R.id.admission_action_text).performClick();
            Activity reserve = next();
            assertTrue(reserve instanceof ActivityReserveTemp);
            Host.waitFor(() -> Host.describe(reserve).contains("\u06f3\u06f0\u06f0,\u06f0\u06f0\u06f0"), WAIT);
            // The pay-by-credit button is shown once the amount has loaded.
            assertTrue(reserve.findViewById(R.id.activity_reserve_temp_credit_txt).isShown());
            // Tops the wallet up by 300000 through Bank just before paying, so the credit is
            // enough.
            JSONObject pay = new JSONObject(api("GET", "api/FinAccounts/AddCreditPay/300000", null));
            Bank.markPaid(pay.getJSONObject("PaymentData").getString("ActionAddress"));
            click(reserve, R.id.activity_reserve_temp_credit_txt);
            // Status 3 is the one the Paid filter keeps, as the status filter test asserts; the
            // fragment matches this admission's ID directly followed by that status.
            String paid = "\"ID\":" + held + ",\"AdmStatus\":3";
            // The credit payment completes asynchronously, so the server answer is polled; the
            // assert after it fails the test if the wait timed out.
            Host.waitFor(() -> api("GET", "api/Admissions/MyAdmission", null).contains(paid), WAIT);
            assertTrue(api("GET", "api/Admissions/MyAdmission", null).contains(paid));
        } finally {
            api("POST", "api/Admissions/MyAdmission/DeleteByID", "{\"AdmissionID\":" + held + "}");
        }
    }

    @Test
    public void cancelledAdmissionIsNoLongerOpen() throws Exception {
        Activity dash = dashboard();
        long id = admission(true);
        ActivityListMyAdmissions list = myAdmissions(dash, id);
        // Opens the cancel screen for the paid admission.
        row(list, id).findViewById(R.id.form_action_text).performClick();
        Activity cancel = next();
        assertTrue(cancel instanceof ActivityDeleteMyAdm);
        // Confirming the cancellation starts a screen that again has the my admissions tile, used
        // as the new starting point.
        click(cancel, R.id.text_submitCancel);
        Activity restarted = next();
        ActivityListMyAdmissions again = myAdmissions(restarted, id);
        View row = row(again, id);
        // A cancelled admission no longer offers the form action.
        assertEquals(View.GONE, row.findViewById(R.id.form_action_text).getVisibility());
        // No item may still carry this ID with the paid status 3.
        for (AdmissionItem2 item : again.filteredItems) {
            assertFalse(item.id == id && item.status == 3);
        }
        assertEquals("Cancelled", ((TextView) row.findViewById(R.id.admission_status_text)).getText().toString());
        // The banner opens the status picker; choosing Cancelled and resuming the list delivers
        // the choice, after which the cancelled row must still be listed.
        click(again, R.id.lyBanner);
        clickText(next(), "Cancelled");
        resume(again);
        assertTrue(row(again, id) != null);
    }

    @Test
    public void favouritesListTheSeedFavourite() {
        Activity dash = dashboard();
        // buy_tob opens the favourites list, whose rows load asynchronously.
        click(dash, R.id.buy_tob);
        Activity favs = next();
        assertTrue(favs instanceof ActivityLisMyFavorites);
        Host.waitFor(() -> Host.describe(favs).contains("Reza Karimi"), WAIT);
        assertTrue(Host.describe(favs).contains("Reza Karimi"));
        // The first row's icon must have a drawable set.
        assertNotNull(((ImageView) recyclerRow(favs, R.id.rvListTariffs, 0).findViewById(R.id.img_icon)).getDrawable());
    }

    @Test
    public void favouritesMoreOpensTheProvidersFreeSlots() {
        Activity dash = dashboard();
        click(dash, R.id.buy_tob);
        ActivityLisMyFavorites favs = (ActivityLisMyFavorites) next();
        // The more action on the first favourite opens that provider's free slots.
        recyclerRow(favs, R.id.rvListTariffs, 0).findViewById(R.id.txt_more).performClick();
        Activity slots = next();
        assertTrue(slots instanceof ActivityListAdmSp);
        recyclerRow(slots, R.id.rvListTariffs, 0);
    }

    @Test
    public void profilePhotoIsDeletedByALongPress() throws Exception {
        Activity dash = dashboard();
        // Uploads a base64 image through the API first, so the edit screen opens with a photo to
        // delete.
        api("POST", "api/User/Image/Base64", "\"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOwWRCFFTEMLQkAQQpNgcbvKH4AAAAASUVORK5CYII=\"");
        // layout_searchCar opens the profile, and ll on it opens the edit info screen.
        click(dash, R.id.layout_searchCar);
        click(next(), R.id.ll);
        Activity edit = next();
        // A long press on the photo deletes it; the dialog that follows marks the request as
        // answered.
        edit.findViewById(R.id.image_profile).performLongClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT);
        // After the dialog the server's user info reports an empty Image.
        assertEquals("", new JSONObject(api("GET", "api/User/Info", null)).getString("Image"));
    }

    @Test
    public void scannedProviderQrCodeAddsTheProviderToFavourites() throws Exception {
        Activity dash = dashboard();
        click(dash, R.id.layout_searchCar);
        // lf on the profile opens the QR code scanner.
        click(next(), R.id.lf);
        ActivityQrCodeCamera scan = (ActivityQrCodeCamera) next();
        // the preview surface appears, the camera permission is asked for and the user allows it
        SurfaceHolder holder = scan.cameraView.getHolder();
        // The fake surface holder keeps the callbacks the scanner registered; calling
        // surfaceCreated on each starts the camera path, which first asks for the camera
        // permission.
        java.util.Set<SurfaceHolder.Callback> surface = Shadows.shadowOf(scan.cameraView).getFakeSurfaceHolder().getCallbacks();
        surface.forEach(c -> c.surfaceCreated(holder));
        // 1001 is the request code the scanner uses, and it is passed back unchanged below.
        assertEquals(1001, Shadows.shadowOf(scan).getLastRequestedPermission().requestCode);
        Host.nextStarted(); // the system's permission dialog
        // Grants the permission in the shadow application, then delivers the result by hand; 0 is
        // PackageManager.PERMISSION_GRANTED.
        Shadows.shadowOf(scan.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        // the camera sees the second doctor's QR code: his ServiceProviderID, as the result screen sends it
        BitMatrix qr = new QRCodeWriter().encode("2", BarcodeFormat.QR_CODE, 640, 480);
        // A YUV 4:2:0 preview frame holds 640*480 = 307200 luma bytes plus half as many chroma
        // bytes, 460800 in all; only the luma plane is written, and the chroma stays 0.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < 640 * 480; i++) {
            // Pixel i lies at column i % 640 and row i / 640, so i = 1281 is (1, 2); QR modules
            // are dark (0) and the rest full brightness (255).
            frame[i] = qr.get(i % 640, i / 640) ? 0 : (byte) 255;
        }
        // Feeds the frame to the camera's preview callback, where the scanner decodes it and
        // starts the result screen.
        Shadows.shadowOf(scan.cameraSource.camera).invokePreviewCallback(frame);
        Activity result = next();
        // The scanner finishes itself once it has a result.
        assertTrue(result instanceof ActivityQrCodeResult && scan.isFinishing());
        // Tells the registered callbacks that the surface is gone, as happens when the finished
        // scanner leaves the screen.
        surface.forEach(c -> c.surfaceDestroyed(holder));
        assertTrue(Host.waitFor(() -> Host.describe(result).contains("Ali Moradi"), WAIT));
        // qr_code_result_count_txt on the result screen adds the provider to favourites; the
        // server list is polled until it shows him.
        click(result, R.id.qr_code_result_count_txt);
        assertTrue(Host.waitFor(() -> api("GET", "api/ServiceProviders/Favorites", null).contains("Moradi"), WAIT));
        // Back on the first dashboard, the favourites list must hold more than the seed favourite
        // and include the scanned provider.
        click(dash, R.id.buy_tob);
        ActivityLisMyFavorites favs = (ActivityLisMyFavorites) next();
        Host.waitFor(() -> favs.items.size() > 1, WAIT);
        // items holds AdmissionInfo objects, compared by their full name.
        assertTrue(favs.items.stream().anyMatch(i -> "Ali Moradi".equals(((model.AdmissionInfo) i).fullName)));
    }

    @Test
    public void walletShowsTransactionsAndTopUpOpensTheBank() throws Exception {
        Activity dash = dashboard();
        // layout_adamInquiry opens the wallet.
        click(dash, R.id.layout_adamInquiry);
        Activity wallet = next();
        assertTrue(wallet instanceof ActivityWallet);
        ListView log = wallet.findViewById(R.id.activity_wallet_log_list);
        // The transaction log gets its adapter once it has loaded, and the balance is read only
        // after that.
        Host.waitFor(() -> log.getAdapter() != null, WAIT);
        String credit = new JSONObject(api("GET", "api/User/Info", null)).getString("Credit");
        // The balance text must match the server's Credit string exactly, with no reformatting.
        assertEquals(credit, ((TextView) wallet.findViewById(R.id.activity_wallet_value_txt)).getText().toString());
        assertTrue(log.getAdapter().getCount() > 0);
        // The transfer layout opens the top-up screen; submitting an amount opens the payment
        // result screen with the bank's pay address.
        click(wallet, R.id.activity_wallet_transfer_layout);
        Activity top = next();
        assertTrue(top instanceof ActivityIncreaseCreditJ);
        type(top, R.id.input_credit, "200000");
        click(top, R.id.text_submitIncrease);
        Activity result = next();
        assertTrue(result instanceof ActivityResultPaymentCredit);
        assertTrue(result.getIntent().getStringExtra("url").contains("/bank/pay/"));
    }

    @Test
    public void aPastedTopUpAmountStopsAtTwelveDigits() {
        click(dashboard(), R.id.layout_adamInquiry);
        click(next(), R.id.activity_wallet_transfer_layout);
        Activity top = next();
        // Fourteen digits are typed; the field keeps the first twelve and groups them by
        // thousands, so 123456789012 becomes 123,456,789,012.
        type(top, R.id.input_credit, "12345678901234");
        assertEquals("123,456,789,012", ((TextView) top.findViewById(R.id.input_credit)).getText().toString());
    }

    /** Opens the withdrawal screen from the wallet and picks the first bank in the bank picker. */
    static Activity withdrawal(Activity dash) {
        click(dash, R.id.layout_adamInquiry);
        Activity wallet = next();
        // The charge layout opens withdrawal, and its layout_creditInput opens the bank picker.
        click(wallet, R.id.activity_wallet_charge_layout);
        Activity out = next();
        assertTrue(out instanceof ActivityInventoryWithdrawalJ);
        click(out, R.id.layout_creditInput);
        Activity banks = next();
        // The picker lists the banks once loaded; picking one finishes it.
        Host.waitFor(() -> Host.describe(banks).contains("Melli"), WAIT);
        clickText(banks, "Melli");
        assertTrue(banks.isFinishing());
        // Resuming the withdrawal screen lets it take the picked bank, whose name then shows in
        // text_accountBalance.
        resume(out);
        return out;
    }

    @Test
    public void withdrawalKeepsTheNewBalance() throws Exception {
        Activity dash = dashboard();
        // A confirmed 100000 top-up gives the wallet enough credit for the withdrawal.
        JSONObject pay = new JSONObject(api("GET", "api/FinAccounts/AddCreditPay/100000", null));
        Bank.markPaid(pay.getJSONObject("PaymentData").getString("ActionAddress"));
        Activity out = withdrawal(dash);
        assertEquals("Melli", ((TextView) out.findViewById(R.id.text_accountBalance)).getText().toString());
        // input_credit takes the amount; adding nanoTime % 9000 to 10000 varies it between runs,
        // so a remainder of 1234 asks for 11234.
        type(out, R.id.input_credit, String.valueOf(10000 + System.nanoTime() % 9000));
        // input_withdrawalAmount takes the 16-digit card number.
        type(out, R.id.input_withdrawalAmount, "6037991234567890");
        click(out, R.id.text_inventoryWithdrawal);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT);
        String credit = new JSONObject(api("GET", "api/User/Info", null)).getString("Credit");
        // After the result dialog, the balance kept in preferences must equal the server's new
        // balance.
        assertEquals(credit, Global.preferences.getString("Credit", ""));
    }

    @Test
    public void withdrawalOfZeroIsAnInvalidRequest() {
        Activity out = withdrawal(dashboard());
        type(out, R.id.input_credit, "0");
        type(out, R.id.input_withdrawalAmount, "6037991234567890");
        click(out, R.id.text_inventoryWithdrawal);
        // A zero amount must end in a dialog that holds the bad request message.
        String invalid = out.getString(R.string.error_bad_request);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), invalid) != null, WAIT));
    }

    @Test
    public void withdrawalWithoutABankSendsNothing() throws Exception {
        Activity dash = dashboard();
        JSONObject pay = new JSONObject(api("GET", "api/FinAccounts/AddCreditPay/100000", null));
        Bank.markPaid(pay.getJSONObject("PaymentData").getString("ActionAddress"));
        // The balance is read before the attempt, so it can be compared with the balance
        // afterwards.
        String credit = new JSONObject(api("GET", "api/User/Info", null)).getString("Credit");
        click(dash, R.id.layout_adamInquiry);
        click(next(), R.id.activity_wallet_charge_layout);
        Activity out = next();
        type(out, R.id.input_credit, "10000");
        type(out, R.id.input_withdrawalAmount, "6037991234567890");
        click(out, R.id.text_inventoryWithdrawal);
        // No bank was chosen: the check stops the request, so the credit stays as it was.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, Duration.ofSeconds(2));
        assertEquals(credit, new JSONObject(api("GET", "api/User/Info", null)).getString("Credit"));
    }

    @Test
    public void editInfoSavesTheNameAndKeepsTheGender() throws Exception {
        Activity dash = dashboard();
        click(dash, R.id.layout_searchCar);
        Activity profile = next();
        click(profile, R.id.ll);
        Activity edit = next();
        assertTrue(edit instanceof ActivityEditInfoJ);
        try {
            // Another account's national code is refused (409): after OK the form stays open.
            type(edit, R.id.input_address, "0023456787");
            click(edit, R.id.text_save);
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT);
            Dialog refused = ShadowDialog.getLatestDialog();
            // problemErrorDialogButton1 is the dialog's OK button; the edit form must stay open
            // after it.
            refused.findViewById(R.id.problemErrorDialogButton1).performClick();
            assertFalse(edit.isFinishing());
            // A code this account may keep, plus a new first name, is saved next.
            type(edit, R.id.input_address, "0012345679");
            type(edit, R.id.input_name, "Sarah");
            click(edit, R.id.text_save);
            // Waits for a dialog other than the refusal: the answer to the second save.
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != refused, WAIT);
            // Prints the screen's description to the test output for diagnosis.
            System.out.println(Host.describe(edit));
            JSONObject info = new JSONObject(api("GET", "api/User/Info", null));
            assertEquals("Sarah", info.getString("FirstName"));
            // The test sets no gender, and the stored value stays 1.
            assertEquals(1, info.getInt("Gender"));
            // The save answers 204: OK goes back to a new dashboard.
            ShadowDialog.getLatestDialog().findViewById(R.id.problemErrorDialogButton1).performClick();
            assertTrue(edit.isFinishing());
            assertTrue(next() instanceof ActivityDashboardUser);
        } finally {
            // Restores the seed profile, first name Sara included, which other tests such as the
            // national code test read back.
            api("PUT", "api/User/Info/New", "{\"FirstName\":\"Sara\",\"LastName\":\"Ahmadi\",\"Gender\":1,\"CityID\":1,\"UserType\":0,\"IdCode\":\"0012345679\"}");
        }
    }

    @Test
    public void profileMenuOpensPagesChangesMobileAndLogsOut() {
        Activity dash = dashboard();
        click(dash, R.id.layout_searchCar);
        Activity profile = next();
        click(profile, R.id.lx);
        // lx starts a view intent whose data ends with the CallMe page.
        assertTrue(Host.nextStarted().getData().toString().endsWith("#/CallMe"));
        click(profile, R.id.lb);
        // lb starts the mobile entry screen flagged for a new mobile number.
        Intent mobile = Host.nextStarted();
        assertEquals(GetMobileActivityJ.class.getName(), mobile.getComponent().getClassName());
        assertTrue(mobile.getBooleanExtra("NewMobile", false));
        // mores_item logs out: the mobile entry screen opens flagged for login, and the stored
        // access token is cleared.
        click(profile, R.id.mores_item);
        Intent next = Host.nextStarted();
        assertEquals(GetMobileActivityJ.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("Login", false));
        assertEquals("", Global.preferences.getString("access_token", ""));
    }

    @Test
    public void secretaryDashboardOpensTheSecretaryProfileMenu() {
        // The secretary seed account's dashboard has btn_website, which opens the secretary
        // profile; its tile_extra opens the get admission screen.
        Activity dash = signIn("09120000003");
        click(dash, R.id.btn_website);
        Activity profile = next();
        assertTrue(profile instanceof ActivityProfileSecretary);
        click(profile, R.id.tile_extra);
        assertTrue(next() instanceof ActivityGetAdmission);
    }

    @Test
    public void statusFilterKeepsOnlyPaidAdmissions() throws Exception {
        Activity dash = dashboard();
        long paid = admission(true);
        long held = admission(false);
        try {
            // Waits for the unpaid hold so both admissions are listed before filtering.
            ActivityListMyAdmissions list = myAdmissions(dash, held);
            // The banner opens the status picker; resuming the list delivers the Paid choice to
            // it.
            click(list, R.id.lyBanner);
            Activity picker = next();
            clickText(picker, "Paid");
            resume(list);
            assertTrue(row(list, paid) != null);
            assertTrue(row(list, held) == null);
            for (AdmissionItem2 item : list.filteredItems) {
                // Every item left has status 3, the paid status.
                assertEquals(3, item.status);
            }
            assertEquals("Paid", list.txTitle.getText().toString());
        } finally {
            api("POST", "api/Admissions/MyAdmission/DeleteByID", "{\"AdmissionID\":" + held + "}");
        }
    }

    @Test
    public void filterByProviderNameAndDateRange() throws Exception {
        Activity dash = dashboard();
        long id = admission(true);
        ActivityListMyAdmissions list = myAdmissions(dash, id);
        String doctor = null;
        // Keeps the provider name of the item with this ID; rows with other IDs leave it as it
        // was.
        for (AdmissionItem2 item : list.filteredItems) {
            doctor = item.id == id ? item.providerName : doctor;
        }
        click(list, R.id.txFilter);
        Activity filter = next();
        // Sets the layout_myAdmReservedTo date to next month.
        pickNextMonth(filter, R.id.layout_myAdmReservedTo);
        // input_myAdmFrom takes the provider name here.
        type(filter, R.id.input_myAdmFrom, doctor);
        click(filter, R.id.text_filterMyAdm);
        // Applying the filter starts a new my admissions screen that holds the filtered list.
        ActivityListMyAdmissions found = (ActivityListMyAdmissions) next();
        Host.waitFor(() -> row(found, id) != null, WAIT);
        assertTrue(row(found, id) != null);
        for (AdmissionItem2 item : found.filteredItems) {
            assertEquals(doctor, item.providerName);
        }
    }

    @Test
    public void filterWithAnEndDateANewStartEmptiedIsRefused() throws Exception {
        Activity dash = dashboard();
        click(myAdmissions(dash, admission(true)), R.id.txFilter);
        Activity filter = next();
        // Only layout_myAdmFrom gets a date, next month; applying this filter makes the new list
        // show the bad request toast and stay empty.
        pickNextMonth(filter, R.id.layout_myAdmFrom);
        click(filter, R.id.text_filterMyAdm);
        ActivityListMyAdmissions found = (ActivityListMyAdmissions) next();
        String refused = found.getString(R.string.error_bad_request);
        assertTrue(Host.waitFor(() -> refused.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), WAIT));
        assertTrue(found.filteredItems.isEmpty());
    }

    @Test
    public void profilePhotoIsUploadedAndZoomed() throws Exception {
        Activity dash = dashboard();
        click(dash, R.id.layout_searchCar);
        Activity profile = next();
        click(profile, R.id.ll);
        Activity edit = next();
        try {
            click(edit, R.id.button_addImage);
            // The add image button starts a chooser; its intent is kept so a result can be sent
            // back to it.
            Intent chooser = Host.nextStarted();
            // An 8x8 bitmap compressed to PNG is registered as the content stream behind a media
            // URI, so the screen reads real image bytes.
            android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
            android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            org.robolectric.Shadows.shadowOf(edit.getContentResolver())
                    .registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));
            // Delivers the picked URI as an OK result, which makes the screen upload the photo.
            org.robolectric.Shadows.shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT);
            assertFalse(new JSONObject(api("GET", "api/User/Info", null)).isNull("Image"));
            // Signs in again so the edit screen is built afresh with the uploaded photo; a tap on
            // the photo then opens the zoom screen.
            Activity again = signIn("09120000001");
            click(again, R.id.layout_searchCar);
            profile = next();
            click(profile, R.id.ll);
            edit = next();
            click(edit, R.id.image_profile);
            Activity zoom = next();
            assertEquals(ActivityZoomImage.class, zoom.getClass());
        } finally {
            // Removes the photo so later tests start without one.
            api("DELETE", "api/User/Image", null);
        }
    }

    @Test
    public void shortRefundIbanIsRefusedAndTheAdmissionStaysOpen() throws Exception {
        Activity dash = dashboard();
        long id = admission(true);
        ActivityListMyAdmissions list = myAdmissions(dash, id);
        row(list, id).findViewById(R.id.form_action_text).performClick();
        Activity cancel = next();
        // input_cancelReason gets a four-digit value, too short to be accepted.
        type(cancel, R.id.input_cancelReason, "1234");
        click(cancel, R.id.text_submitCancel);
        // The condition is never true, so this waits a full second before checking for the refusal
        // dialog.
        Host.waitFor(() -> false, Duration.ofSeconds(1));
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() != null);
        assertFalse(cancel.isFinishing());
        // The server still lists the admission as paid, status 3.
        assertTrue(api("GET", "api/Admissions/MyAdmission", null).contains("\"ID\":" + id + ",\"AdmStatus\":3"));
    }

    @Test
    public void shortCardIsRefusedWithoutAWithdrawal() throws Exception {
        Activity dash = dashboard();
        String before = new JSONObject(api("GET", "api/User/Info", null)).getString("Credit");
        Activity out = withdrawal(dash);
        type(out, R.id.input_credit, "10000");
        // Only twelve card digits are given; the dialog appears, and the balance stays as it was
        // read before.
        type(out, R.id.input_withdrawalAmount, "603799123456");
        click(out, R.id.text_inventoryWithdrawal);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT);
        assertEquals(before, new JSONObject(api("GET", "api/User/Info", null)).getString("Credit"));
    }

    @Test
    public void invalidNationalCodeIsRefusedBeforeSaving() throws Exception {
        Activity dash = dashboard();
        click(dash, R.id.layout_searchCar);
        Activity profile = next();
        click(profile, R.id.ll);
        Activity edit = next();
        type(edit, R.id.input_name, "Sarah");
        // The app refuses this code before saving, so the first name stays Sara, the value the
        // edit test restores.
        type(edit, R.id.input_address, "0012345678");
        click(edit, R.id.text_save);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT);
        assertEquals("Sara", new JSONObject(api("GET", "api/User/Info", null)).getString("FirstName"));
    }

    @Test
    public void topUpWithoutAmountStaysOnTheScreen() {
        Activity dash = dashboard();
        click(dash, R.id.layout_adamInquiry);
        Activity wallet = next();
        click(wallet, R.id.activity_wallet_transfer_layout);
        Activity top = next();
        // Submits with an empty amount; after a second, no screen has been started.
        click(top, R.id.text_submitIncrease);
        Host.waitFor(() -> false, Duration.ofSeconds(1));
        assertEquals(null, Host.nextStarted());
    }
}
