package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import apphost.Host;

import app.ui2.InfoDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import maps.MapFragmentHost;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityGalleryServiceCenter;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityReserveTemp;
import net.fensalix.fensalix.user.ActivityResultPayment;
import net.fensalix.fensalix.user.ActivityResultPaymentNew;
import net.fensalix.fensalix.user.ActivityScListSections;
import net.fensalix.fensalix.user.ActivityScListSp;
import net.fensalix.fensalix.user.ActivitySearchListSp;
import net.fensalix.fensalix.user.ActivitySelectAdmOther;
import net.fensalix.fensalix.user.ActivityShowWebBank;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Bank;

/** The patient finds a provider from the dashboard's categories, reserves a visit and pays (Java screens). */
@Config(qualifiers = "w360dp-h740dp")
public class PatientReserveTest extends AppTest {

    @Test
    public void dashboardShowsProfileAndCategoryGrid() {
        Activity dash = signIn("09120000001");
        assertTrue(dash instanceof ActivityDashboardUser);
        recyclerRow(dash, R.id.list_dashboard, 0);
        assertEquals("Sara Ahmadi", ((TextView) dash.findViewById(R.id.text_name)).getText().toString());
        assertTrue(Host.describe(dash).contains("Internal medicine"));
    }

    @Test
    public void categoryTileListsItsProvidersAndTheirFreeSlots() {
        Activity slots = slots();
        assertTrue(slots instanceof ActivityListAdmSp);
        // The tab of the first free day is open: every shown slot is on that weekday.
        ActivityListAdmSp screen = (ActivityListAdmSp) slots;
        assertTrue(screen.filteredItems.size() > 0);
        assertEquals(screen.allItems.get(0).dayOfWeek, screen.filteredItems.get(0).dayOfWeek);
    }

    @Test
    public void dateRangeSearchListsTheFreeSlots() {
        ActivityListAdmSp slots = (ActivityListAdmSp) slots();
        click(slots, R.id.txFilter);
        click(slots, R.id.txTab7);
        Activity range = next();
        // From today (the default) to the same day next month: the end date's picker.
        pickNextMonth(range, R.id.dateRl);
        click(range, R.id.searchTv);
        assertTrue(range.isFinishing());
        Object week = slots.lvLists.getAdapter();
        resume(slots);
        // The range's answer lays out a new grid of the slots found.
        assertTrue(Host.waitFor(() -> {
            Host.idle(Duration.ofMillis(50));
            return slots.lvLists.getAdapter() != week;
        }, WAIT));
        recyclerRow(slots, R.id.rvListTariffs, 0);
    }

    @Test
    public void freeSlotsOpenAgainAfterARangeOrADaySearch() {
        Activity list = providers();
        ActivityListAdmSp slots = slotsOf(list);
        click(slots, R.id.txFilter);
        click(slots, R.id.txTab7);
        Activity range = next();
        pickNextMonth(range, R.id.dateRl);
        click(range, R.id.searchTv);
        resume(slots);
        click(slots, R.id.imBack);
        // The provider's week again (the range's flags, left set, read the provider id as a range).
        slots = slotsOf(list);
        click(slots, R.id.txFilter);
        click(slots, R.id.txTab8);
        click(next(), R.id.setButton);
        resume(slots);
        click(slots, R.id.imBack);
        // Again, with no one-day reload taking the doctor's name as its date.
        assertNull(slotsOf(list).dateFrom);
    }

    @Test
    public void freeSlotsWeekOpensAgainAfterARangeLeftWithoutASearch() {
        ActivityListAdmSp slots = (ActivityListAdmSp) slots();
        click(slots, R.id.txFilter);
        click(slots, R.id.txTab7);
        next().onBackPressed();
        resume(slots);
        // Reset reloads the week (the range cleared the selection), and a slot's fee question answered Continue
        click(slots, R.id.txTab12);
        tap(recyclerRow(slots, R.id.rvListTariffs, 0));
        tap(recyclerRow(next(), R.id.rvListTariffs, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.problemErrorDialogButton1).performClick();
        next().finish();
        resume(slots);
        assertNull(slots.dateFrom);
    }

    @Test
    public void nextWeekWithoutFreeSlotsSaysSo() {
        ActivityListAdmSp slots = (ActivityListAdmSp) slots();
        click(slots, R.id.txTab11);
        String none = slots.getString(R.string.error_no_items);
        assertTrue(Host.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // The grid is told its list was emptied: no slot of the week before stays on it.
        Host.idle(Duration.ofMillis(50));
        assertEquals(0, slots.lvLists.getChildCount());
    }

    @Test
    public void reserveASlotForMyselfAndPayFromCredit() {
        Activity reserve = preFactor();
        assertTrue(reserve instanceof ActivityReserveTemp);
        TextView total = reserve.findViewById(R.id.activity_reserve_temp_prefactor_count_txt);
        assertTrue(total.getText().toString().contains("۲۵۰,۰۰۰"));
        TextView feeTotal = reserve.findViewById(R.id.activity_reserve_temp_value_txt);
        assertTrue(feeTotal.isShown());
        assertTrue(feeTotal.getText().toString().contains("۲۵۰,۰۰۰"));
        click(reserve, R.id.activity_reserve_temp_credit_txt);
        assertTrue(next() instanceof ActivityDashboardUser);
        assertEquals("The reservation was paid from your wallet credit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOnlineTheResultCheckShowsTheReference() {
        ActivityShowWebBank bank = bankPage(preFactor());
        // The test plays the bank confirming the payment; then the payer is sent back.
        Bank.markPaid(Shadows.shadowOf(bank.webView).getLastLoadedUrl());
        leaveBank(bank);
        Activity result = next();
        assertTrue(result instanceof ActivityResultPayment);
        TextView title = result.findViewById(R.id.activity_result_payment_title_txt);
        String paid = result.getString(R.string.label_payment_ref);
        assertTrue(Host.waitFor(() -> title.getText().toString().startsWith(paid), WAIT));
    }

    @Test
    public void unpaidOnlineTheResultCheckShowsNoReference() {
        ActivityShowWebBank bank = bankPage(preFactor());
        leaveBank(bank);
        Activity result = next();
        assertTrue(result instanceof ActivityResultPayment);
        // Unpaid: the bank's result check answers 304, which the status line reports as not paid.
        TextView title = result.findViewById(R.id.activity_result_payment_title_txt);
        String unpaid = result.getString(R.string.msg_payment_already_checked);
        assertTrue(Host.waitFor(() -> unpaid.equals(title.getText().toString()), WAIT));
    }

    @Test
    public void changingTheCityShowsThatCitysCategories() {
        Activity dash = signIn("09120000001");
        recyclerRow(dash, R.id.list_dashboard, 0);
        click(dash, R.id.text_city);
        Activity picker = next();
        ListView cities = picker.findViewById(R.id.app_inner);
        assertTrue(Host.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0, WAIT));
        Host.idle(Duration.ofMillis(100));
        // The province; its one city with a clinic is picked at once.
        clickText(picker, "Isfahan");
        resume(dash);
        assertTrue(shows(dash, "Dentistry"));
        assertTrue(Host.describe(dash), Host.waitFor(() -> {
            Host.idle(Duration.ofMillis(50));
            return !Host.describe(dash).contains("Internal medicine");
        }, WAIT));
        assertTrue(((TextView) dash.findViewById(R.id.text_city)).getText().toString().endsWith("Isfahan"));
    }

    @Test
    public void clinicsListTheirSectionsAndTheirDoctors() {
        Activity dash = signIn("09120000001");
        // The doctor opens a second section in his clinic, so that the clinic lists its sections.
        as("09120000002", () -> assertNotNull(api("POST", "api/Sections", "{\"Name\":\"Cardiology\",\"ID\":1}")));
        addToKarimiClinic("0045678911", "09120000004");
        assertTrue(shows(dash, "Clinics"));
        clickText(dash, "Clinics");
        Activity centres = next();
        assertTrue(centres instanceof ActivityListSp);
        recyclerRow(centres, R.id.rvListTariffs, 0).findViewById(R.id.txt_more).performClick();
        Activity sections = next();
        assertTrue(sections instanceof ActivityScListSections);
        recyclerRow(sections, R.id.sectionsList, 1);
        clickText(sections, "Internal medicine");
        Activity doctors = next();
        assertTrue(doctors instanceof ActivityScListSp);
        View doctor = recyclerRow(doctors, R.id.rv, 0);
        assertTrue(Host.describe(doctors).contains("Reza Karimi"));
        // A doctor of the section with no free slots in it stays shut, and the next tap still asks.
        recyclerRow(doctors, R.id.rv, 1).findViewById(R.id.item_info_row_container).performClick();
        View loader = doctors.findViewById(R.id.listLoaderBottom);
        assertTrue(Host.waitFor(() -> loader.getVisibility() == View.GONE, WAIT));
        // A tap checks the doctor's free slots and opens the row; its "more" opens them.
        doctor.findViewById(R.id.item_info_row_container).performClick();
        View more = doctor.findViewById(R.id.txt_more);
        assertTrue(Host.waitFor(() -> more.getVisibility() == View.VISIBLE, WAIT));
        more.performClick();
        Activity slots = next();
        assertTrue(slots instanceof ActivityListAdmSp);
        recyclerRow(slots, R.id.rvListTariffs, 0);
        as("09120000002", () -> api("DELETE", "api/Sections/1/ServiceProviders/2", null));
    }

    @Test
    public void detailsDialogAddsAndRemovesAFavourite() {
        Activity list = providers();
        api("DELETE", "api/ServiceProviders/Favorites/1", null);
        recyclerRow(list, R.id.rvListTariffs, 0).findViewById(R.id.txt_extra).performClick();
        InfoDialog info = (InfoDialog) ShadowDialog.getLatestDialog();
        View action = info.findViewById(R.id.dialog_info_action_button);
        action.performClick();
        assertTrue(Host.waitFor(() -> info.info.status == 1, WAIT));
        assertTrue(String.valueOf(api("GET", "api/ServiceProviders/Favorites", null)).contains("Karimi"));
        action.performClick();
        assertTrue(Host.waitFor(() -> info.info.status == 0, WAIT));
        assertFalse(String.valueOf(api("GET", "api/ServiceProviders/Favorites", null)).contains("Karimi"));
    }

    @Test
    public void searchByNameAndCityShowsOnlyThatProvider() {
        Activity list = providers();
        // The dentist, whose clinic is in Isfahan, takes general internal medicine too.
        as("09120000004", () -> api("PUT", "api/ServiceProviders/1", null));
        // The user first opens the row of the doctor shown (checking his free slots), then searches.
        View doctor = recyclerRow(list, R.id.rvListTariffs, 0);
        doctor.findViewById(R.id.item_info_row_container).performClick();
        View details = doctor.findViewById(R.id.layout_actions);
        assertTrue(Host.waitFor(() -> details.getVisibility() == View.VISIBLE, WAIT));
        click(list, R.id.txFilter);
        Activity search = next();
        assertTrue(search instanceof ActivitySearchListSp);
        type(search, R.id.activity_filter_sp_name_edt, "Moradi");
        searchInIsfahan(list, search);
        assertTrue(Host.describe(list), shows(list, "Ali Moradi"));
        assertFalse(Host.describe(list).contains("Reza Karimi"));
    }

    @Test
    public void aPickedSpecialtyFindsItsDoctors() {
        Activity list = providers();
        searchInIsfahan(list, dentistrySearch(list));
        assertTrue(Host.describe(list), shows(list, "Ali Moradi"));
    }

    @Test
    public void aClinicsSearchWithASpecialtyListsOnlyTheClinicsWithIt() {
        Activity dash = signIn("09120000001");
        assertTrue(shows(dash, "Clinics"));
        clickText(dash, "Clinics");
        Activity centres = next();
        recyclerRow(centres, R.id.rvListTariffs, 0);
        click(dentistrySearch(centres), R.id.activity_filter_sp_confirm);
        resume(centres);
        // No clinic in Tehran has a dentist.
        View loader = centres.findViewById(R.id.listLoaderBottom);
        assertTrue(Host.waitFor(() -> loader.getVisibility() == View.GONE, WAIT));
        Host.idle(Duration.ofMillis(50));
        assertFalse(Host.describe(centres).contains("Karimi Clinic"));
    }

    /** A list's search, with Dentistry's one specialty with doctors, General dentistry, picked at once. */
    private static Activity dentistrySearch(Activity list) {
        click(list, R.id.txFilter);
        Activity search = next();
        click(search, R.id.activity_filter_sp_specialty_layout);
        Activity picker = next();
        assertTrue(shows(picker, "Dentistry"));
        clickText(picker, "Dentistry");
        resume(search);
        return search;
    }

    /** On the provider search: picks Isfahan (the province picks its one city with a clinic), then searches. */
    private static void searchInIsfahan(Activity list, Activity search) {
        click(search, R.id.activity_filter_sp_city_layout);
        Activity picker = next();
        assertTrue(shows(picker, "Isfahan"));
        clickText(picker, "Isfahan");
        resume(search);
        click(search, R.id.activity_filter_sp_confirm);
        assertTrue(search.isFinishing());
        resume(list);
    }

    @Test
    public void detailsDialogShowsTheMapAndTheClinicsPhotos() {
        Activity list = providers();
        // The doctor puts a photo in his clinic's gallery.
        as("09120000002", () -> api("POST", "api/ServiceCenters/Image/Base64", "{\"ID\":1,\"Description\":\"Waiting room\","
                + "\"ImageBase64\":\"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOwWRCFFTEMLQkAQQpNgcbvKH4AAAAASUVORK5CYII=\"}"));
        recyclerRow(list, R.id.rvListTariffs, 0).findViewById(R.id.txt_extra).performClick();
        InfoDialog info = (InfoDialog) ShadowDialog.getLatestDialog();
        info.findViewById(R.id.maps_button).performClick();
        Activity maps = next();
        MapFragmentHost map = (MapFragmentHost) ((FragmentActivity) maps).getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        assertEquals(35.7575, map.markers.get(0).latitude, 1e-9);
        assertEquals(51.41, map.cameraTarget.longitude, 1e-9);
        info.findViewById(R.id.gallery_button).performClick();
        Activity gallery = next();
        assertTrue(gallery instanceof ActivityGalleryServiceCenter);
        assertTrue(shows(gallery, "Waiting room"));
    }

    @Test
    public void secretaryGetsAnAdmissionFromTheCategoryGrid() {
        Activity dash = signIn("09120000003");
        // The dashboard loads its clinic, then today's admissions. Every answer's status goes
        // through one shared field (Global.selectedPlaceId), so a grid opened before the dashboard
        // is done may read the dashboard's status: the user waits for it, as the test does.
        View today = dash.findViewById(R.id.btn_admission_type_filter);
        View busy = dash.findViewById(R.id.PROGRESS_panel);
        assertTrue(Host.waitFor(() -> today.getVisibility() == View.VISIBLE && busy.getVisibility() == View.GONE, WAIT));
        click(dash, R.id.txt_more);
        Activity grid = next();
        assertTrue(grid instanceof ActivityGetAdmission);
        tap(recyclerRow(grid, R.id.list_dashboard, 0));
        Activity list = next();
        assertTrue(list instanceof ActivityListSp);
        recyclerRow(list, R.id.rvListTariffs, 0);
        assertTrue(Host.describe(list).contains("Reza Karimi"));
    }

    @Test
    public void reserveForAnotherPerson() {
        Activity reserve = reserve(true);
        click(reserve, R.id.activity_reserve_temp_prefactor_title_layout);
        Activity other = next();
        assertTrue(other instanceof ActivitySelectAdmOther);
        fillOther(other, "0012345679");
        assertTrue(other.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reserve);
        TextView total = reserve.findViewById(R.id.activity_reserve_temp_prefactor_count_txt);
        assertTrue(Host.waitFor(() -> total.getText().length() > 0, WAIT));
        // The test plays the bank confirming the payment.
        Bank.markPaid(Shadows.shadowOf(bankPage(reserve).webView).getLastLoadedUrl());
    }

    @Test
    public void anotherPersonWithAWrongNationalCodeIsRefused() {
        Activity reserve = reserve(true);
        click(reserve, R.id.activity_reserve_temp_prefactor_title_layout);
        Activity other = next();
        fillOther(other, "0012345678");
        assertFalse(other.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void choosingAnotherFeeDoesNotReserve() {
        assertTrue(reserve(false) instanceof ActivityListSelectVisitFee);
        assertNull(Host.nextStarted());
    }

    /** Reserves the first slot for myself and waits for the pre-factor. */
    private static Activity preFactor() {
        Activity reserve = reserve(true);
        // Nothing is held yet, so there is nothing to pay.
        assertFalse(reserve.findViewById(R.id.activity_reserve_temp_credit_txt).isShown());
        click(reserve, R.id.activity_reserve_temp_fee_title_layout);
        TextView total = reserve.findViewById(R.id.activity_reserve_temp_prefactor_count_txt);
        assertTrue(Host.waitFor(() -> total.getText().length() > 0, WAIT));
        assertTrue(reserve.findViewById(R.id.activity_reserve_temp_cash_txt).isShown());
        return reserve;
    }

    /** Pays the shown pre-factor online: the bank's page opens in the app's web view. Gives that screen. */
    private static ActivityShowWebBank bankPage(Activity reserve) {
        click(reserve, R.id.activity_reserve_temp_cash_txt);
        assertTrue(next() instanceof ActivityResultPaymentNew);
        Activity bank = next();
        assertTrue(bank instanceof ActivityShowWebBank);
        assertTrue(Shadows.shadowOf(((ActivityShowWebBank) bank).webView).getLastLoadedUrl().contains("/bank/pay/"));
        return (ActivityShowWebBank) bank;
    }

    /** The payer leaves the bank's page by its link back to the clinic, which the web view takes over. */
    private static void leaveBank(ActivityShowWebBank bank) {
        String page;
        try (InputStream in = new URL(Shadows.shadowOf(bank.webView).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, back.find());
        assertTrue(Shadows.shadowOf(bank.webView).getWebViewClient().shouldOverrideUrlLoading(bank.webView, back.group(1)));
    }

    /** Waits until the screen shows text, letting its lists lay out. */
    private static boolean shows(Activity screen, String text) {
        return Host.waitFor(() -> {
            Host.idle(Duration.ofMillis(50));
            return Host.describe(screen).contains(text);
        }, WAIT);
    }

    private static void fillOther(Activity other, String nationalCode) {
        type(other, R.id.activity_select_adm_other_name_edt, "Ali");
        type(other, R.id.activity_select_adm_other_last_name_edt, "Rezaei");
        type(other, R.id.activity_select_adm_other_nationl_id_edt, nationalCode);
        type(other, R.id.activity_select_adm_other_mobile_edt, "09121111111");
        click(other, R.id.activity_select_adm_other_confirm_adm_txt);
    }

    /** From the dashboard: the first category tile's providers. */
    private static Activity providers() {
        Activity dash = signIn("09120000001");
        releaseUnpaidHolds();
        tap(recyclerRow(dash, R.id.list_dashboard, 0));
        Activity list = next();
        assertTrue(list instanceof ActivityListSp);
        return list;
    }

    /** From the dashboard: first category tile, first provider's "more": the free-slot screen. */
    private static Activity slots() {
        return slotsOf(providers());
    }

    /** From a provider list: the first provider's "more", the free-slot screen once it shows a slot. */
    private static ActivityListAdmSp slotsOf(Activity list) {
        recyclerRow(list, R.id.rvListTariffs, 0).findViewById(R.id.txt_more).performClick();
        Activity slots = next();
        recyclerRow(slots, R.id.rvListTariffs, 0);
        return (ActivityListAdmSp) slots;
    }

    /** Taps the first free slot and the first fee, then answers the fee question: confirm or choose another. */
    private static Activity reserve(boolean confirm) {
        tap(recyclerRow(slots(), R.id.rvListTariffs, 0));
        Activity fees = next();
        tap(recyclerRow(fees, R.id.rvListTariffs, 0));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(confirm ? R.id.problemErrorDialogButton1 : R.id.problemErrorDialogButton2).performClick();
        return confirm ? next() : fees;
    }

}
