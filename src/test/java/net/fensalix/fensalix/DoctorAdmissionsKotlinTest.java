package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.time.LocalDate;
import java.time.LocalTime;

import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctor's Kotlin admission screens. From the app's start the doctor reaches them through the
 * clinic dashboard's permits tile (the one Kotlin screen the dashboard opens), whose side drawer
 * lists the admission screens.
 */
public class DoctorAdmissionsKotlinTest extends AppTest {

    private static final String TODAY = "\"StartDate\":\"" + LocalDate.now() + "T00:00:00\",\"EndDate\":\""
            + LocalDate.now() + "T23:59:59\"";

    /** Signs in as the seed doctor, opens the permits list from the dashboard, and taps a drawer row. */
    private static Activity fromDrawer(int label) {
        return fromDrawer("09120000002", label);
    }

    private static Activity fromDrawer(String mobile, int label) {
        Activity dash = signIn(mobile);
        Host.waitFor(() -> ((ActivityDashboardSpClinic) dash).spStatus >= 1, WAIT);
        click(dash, R.id.tile_permits);
        Activity permits = next();
        View row = find(permits.getWindow().getDecorView(), permits.getString(label));
        assertNotNull("drawer row", row);
        row.performClick();
        return next();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The texts of the dialog shown last. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        texts(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Opens a time box's picker, sets the time and confirms it. */
    private static void pickTime(Activity screen, int box, int hour, int minute) {
        click(screen, box);
        Dialog d = ShadowDialog.getLatestDialog();
        TimePicker picker = d.findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        d.findViewById(R.id.dialog_cancel).performClick();
    }

    /** Lays the list out on a tall screen, so that its rows exist. */
    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
    }

    /** Makes free slots later today, searches today's admissions of the doctor's provider; gives the rows. */
    private static RecyclerView todayRows(Activity[] screen) {
        Activity search = fromDrawer(R.string.SearchAdmissions);
        LocalTime from = LocalTime.now().plusMinutes(2);
        api("POST", "api/Admissions", "{\"AdmType\":0,\"AdmStatus\":0,\"StartTime\":\""
                + String.format("%02d:%02d", from.getHour(), from.getMinute()) + "\",\"EndTime\":\"23:59\",\"StartDate\":\""
                + LocalDate.now() + "\",\"EndDate\":\"" + LocalDate.now()
                + "\",\"AdmNo\":3,\"ServiceProviderID\":1,\"SectionID\":1,\"WorkDays\":[0,1,2,3,4,5,6]}");
        click(search, R.id.layoutInProgress);
        click(search, R.id.btnSearch);
        RecyclerView rows = search.findViewById(R.id.rvAdmissions);
        assertTrue(Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, WAIT));
        layOut(rows);
        screen[0] = search;
        return rows;
    }

    /** The first row whose given button shows. */
    private static View rowWith(RecyclerView rows, int button) {
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(button).getVisibility() == View.VISIBLE) {
                return rows.getChildAt(i).findViewById(button);
            }
        }
        throw new AssertionError("no row with that button");
    }

    /** The given button on the row of the slot at hh:mm. */
    private static View rowAt(RecyclerView rows, String time, int button) {
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            texts(rows.getChildAt(i), t);
            View b = rows.getChildAt(i).findViewById(button);
            if (t.toString().contains(time) && b.getVisibility() == View.VISIBLE) {
                return b;
            }
        }
        StringBuilder all = new StringBuilder();
        texts(rows, all);
        throw new AssertionError("no row at " + time + ": " + all);
    }

    /** The last free slot today: its id and its hh:mm. */
    private static String[] lastFreeSlot() {
        try {
            JSONArray free = new JSONArray(api("POST", "api/Admissions/SPList-V1",
                    "{\"Page\":1,\"ServiceProviderID\":1,\"SectionID\":1,\"Status\":0," + TODAY + "}"));
            org.json.JSONObject slot = free.getJSONObject(free.length() - 1);
            return new String[] {slot.getString("ID"), slot.getString("Date").substring(11, 16)};
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Books today's last free slot in person for Reza lastName (visit fee 1) and searches again; gives the slot. */
    private static String[] bookLastFreeSlot(Activity search, String lastName) {
        String[] slot = lastFreeSlot();
        assertNotNull(api("PUT", "api/Admissions/ServiceProviderReserved", "{\"id\":" + slot[0]
                + ",\"FirstName\":\"Reza\",\"LastName\":\"" + lastName + "\",\"Mobile\":\"09122222222\",\"VisitFeeID\":[1]}"));
        searchAgain(search);
        return slot;
    }

    /** Searches again (the first tap shows the search form when a result has hidden it). */
    private static void searchAgain(Activity search) {
        if (!shown(search, R.id.layoutOptions)) {
            click(search, R.id.btnSearch);
        }
        click(search, R.id.btnSearch);
        Host.waitFor(() -> search.findViewById(R.id.btnSearch).isEnabled(), WAIT);
    }

    /** From a free slot's visit button and the first fee, opens the in-person reservation form. */
    private static Activity reserveForm(Activity[] fees) {
        Activity[] search = new Activity[1];
        RecyclerView rows = todayRows(search);
        rowAt(rows, lastFreeSlot()[1], R.id.buttonVisit).performClick();
        fees[0] = next();
        RecyclerView feeRows = fees[0].findViewById(R.id.Visit_Fees);
        assertTrue(Host.waitFor(() -> feeRows.getAdapter() != null && feeRows.getAdapter().getItemCount() > 0, WAIT));
        layOut(feeRows);
        feeRows.getChildAt(0).findViewById(R.id.llHeaderContainer).performClick();
        return next();
    }

    private static String hhmm(LocalTime t) {
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    /** Makes one free slot of the type at the first free minute from k minutes ahead (signed in as the doctor); gives hh:mm. */
    private static String slot(int type, int k) throws Exception {
        for (int n = k; n < k + 60; n++) {
            LocalTime t = LocalTime.now().plusMinutes(n);
            String made = api("POST", "api/Admissions", "{\"AdmType\":" + type + ",\"AdmStatus\":0,\"StartTime\":\"" + hhmm(t)
                    + "\",\"EndTime\":\"" + hhmm(t.plusMinutes(1)) + "\",\"StartDate\":\"" + LocalDate.now() + "\",\"EndDate\":\""
                    + LocalDate.now() + "\",\"AdmNo\":1,\"ServiceProviderID\":1,\"SectionID\":1,\"WorkDays\":[0,1,2,3,4,5,6]}");
            if (made != null && new org.json.JSONObject(made).getInt("Count") == 1) {
                return hhmm(t);
            }
        }
        throw new AssertionError("no free minute for a slot");
    }

    /** Today's row of the doctor's provider of the type at hh:mm, as the server lists it. */
    private static org.json.JSONObject rowOf(int type, String time) {
        try {
            JSONArray slots = new JSONArray(api("POST", "api/Admissions/SPList-V1",
                    "{\"Page\":1,\"AdmType\":" + type + ",\"ServiceProviderID\":1,\"SectionID\":1," + TODAY + "}"));
            for (int i = 0; i < slots.length(); i++) {
                if (slots.getJSONObject(i).getString("Date").substring(11, 16).equals(time)) {
                    return slots.getJSONObject(i);
                }
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no slot at " + time);
    }

    /** A type-1 slot a few minutes ahead, held and paid by the seed patient; gives its hh:mm. */
    private static String paidOnlineSlot() throws Exception {
        signIn("09120000002");
        String time = slot(1, 3);
        long id = rowOf(1, time).getLong("ID");
        signIn("09120000001");
        String held = api("PUT", "api/Admissions/TempReserved", "{\"id\":" + id + ",\"VisitFeeID\":[1]}");
        assertNotNull(api("PUT", "api/Admissions/PayByCredit/" + new org.json.JSONObject(held).getLong("ID"), ""));
        return time;
    }

    /** Taps the row of the list dialog shown last that shows the text (its rows laid out first). */
    private static void choose(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (root instanceof ViewGroup) {
            layOutLists((ViewGroup) root);
        }
        clickTextIn(root, text);
    }

    private static void layOutLists(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof RecyclerView) {
                layOut((RecyclerView) g.getChildAt(i));
            } else if (g.getChildAt(i) instanceof ViewGroup) {
                layOutLists((ViewGroup) g.getChildAt(i));
            }
        }
    }

    /** Search the (only) provider's admissions for today; the list agrees with the server. */
    @Test
    public void searchAdmissionsFromDrawer() throws Exception {
        Activity search = fromDrawer(R.string.SearchAdmissions);
        assertTrue(search instanceof SearchAdmissionsActivity);
        click(search, R.id.layoutInProgress);
        TextView provider = search.findViewById(R.id.tabAccordingToPeriod);
        assertTrue(Host.waitFor(() -> provider.getText().toString().contains("Reza Karimi"), WAIT));
        assertFalse(shown(search, R.id.txtStartDate));
        click(search, R.id.btnSearch);
        RecyclerView rows = search.findViewById(R.id.rvAdmissions);
        assertTrue(Host.waitFor(() -> rows.getAdapter() != null || shown(search, R.id.txtNoAdmissionFound), WAIT));
        String today = api("POST", "api/Admissions/SPList-V1",
                "{\"Page\":1,\"AdmType\":0,\"ServiceProviderID\":1,\"SectionID\":1," + TODAY + "}");
        int expected = today == null ? 0 : new JSONArray(today).length();
        assertEquals(expected, rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount());
    }

    /** Today's admissions hide the date rows; the back key closes the screen. */
    @Test
    public void todayAdmissionsFromDrawer() {
        Activity today = fromDrawer(R.string.section_today_admissions);
        assertTrue(today instanceof SearchAdmissionsActivity);
        assertTrue(((SearchAdmissionsActivity) today).isToday);
        assertFalse(shown(today, R.id.layoutDateSearch));
        assertFalse(shown(today, R.id.layoutToday));
        // The third tab, picked, shows its own selected icon.
        click(today, R.id.layoutConfirm);
        ImageView third = today.findViewById(R.id.tab_three_icon);
        assertEquals(R.drawable.ic_tab_three_selected, Shadows.shadowOf(third.getDrawable()).getCreatedFromResId());
        ((SearchAdmissionsActivity) today).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(today.isFinishing());
    }

    /** A booked slot's row button marks it visited. */
    @Test
    public void markVisitedFromRow() throws Exception {
        Activity[] search = new Activity[1];
        RecyclerView rows = todayRows(search);
        String[] slot = bookLastFreeSlot(search[0], "Visited");
        rowAt(rows, slot[1], R.id.buttonCall).performClick();
        assertTrue(Host.waitFor(() -> dialogText().contains(search[0].getString(R.string.msg_admission_done)), WAIT));
    }

    /** Cancel a free slot from its row. */
    @Test
    public void cancelSlotFromRow() {
        Activity[] search = new Activity[1];
        rowWith(todayRows(search), R.id.buttonCancel).performClick();
        assertTrue(Host.waitFor(() -> dialogText().contains(search[0].getString(R.string.msg_admissions_cancelled)), WAIT));
    }

    /** A row's id opens the admission's invoice. */
    @Test
    public void invoiceFromRow() {
        Activity[] search = new Activity[1];
        RecyclerView rows = todayRows(search);
        rows.getChildAt(0).findViewById(R.id.textId).performClick();
        assertTrue(Host.waitFor(() -> dialogText().contains(search[0].getString(R.string.appointmentDetails)), WAIT));
    }

    /** The invoice of a walk-in's booking, not paid yet, shows nothing paid. */
    @Test
    public void invoiceOfAnUnpaidBookingShowsNothingPaid() {
        Activity[] search = new Activity[1];
        RecyclerView rows = todayRows(search);
        String[] slot = bookLastFreeSlot(search[0], "Unpaid");
        rowAt(rows, slot[1], R.id.textId).performClick();
        String nothing = "0 " + search[0].getString(R.string.currency_unit);
        assertTrue(Host.waitFor(() -> nothing.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textLabel5))
                .getText().toString()), WAIT));
    }

    /**
     * Scrolling the search's list to its end adds the next page, until every admission of the day shows;
     * the pages of the search shown, though another type tab was tapped since without a search.
     */
    @Test
    public void searchListsEveryPageAsTheListIsScrolled() throws Exception {
        Activity search = fromDrawer("09120000004", R.string.SearchAdmissions);
        String today = "\"ServiceProviderID\":2,\"SectionID\":2," + TODAY;
        api("POST", "api/Admissions", "{\"AdmType\":0,\"AdmStatus\":0,\"StartTime\":\"" + hhmm(LocalTime.now().plusMinutes(2))
                + "\",\"EndTime\":\"23:59\",\"AdmNo\":25,\"WorkDays\":[0,1,2,3,4,5,6]," + today + "}");
        int[] all = {0};
        String page;
        for (int p = 1; (page = api("POST", "api/Admissions/SPList-V1", "{\"Page\":" + p + ",\"AdmType\":0," + today + "}")) != null; p++) {
            all[0] += new JSONArray(page).length();
        }
        assertTrue(all[0] > 20);
        click(search, R.id.layoutInProgress);
        click(search, R.id.btnSearch);
        RecyclerView rows = search.findViewById(R.id.rvAdmissions);
        assertTrue(Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20, WAIT));
        click(search, R.id.layoutAllAdm);
        assertTrue(Host.waitFor(() -> {
            Host.idle(java.time.Duration.ofMillis(50));
            rows.scrollBy(0, 100000);
            return rows.getAdapter().getItemCount() == all[0];
        }, WAIT));
    }

    /** A free slot's visit button, a fee, then the walk-in's name and mobile book it. */
    @Test
    public void reserveInPersonFromRow() {
        Activity[] fees = new Activity[1];
        Activity reserve = reserveForm(fees);
        type(reserve, R.id.edtFirstName, "Sara");
        type(reserve, R.id.edtLastName, "Walkin");
        type(reserve, R.id.edtMobile, "09121111111");
        click(reserve, R.id.btnReserve);
        assertTrue(Host.waitFor(reserve::isFinishing, WAIT));
        assertEquals(reserve.getString(R.string.msg_reserve_in_person_done), ShadowToast.getTextOfLatestToast());
        assertTrue(fees[0].isFinishing());
        String today = api("POST", "api/Admissions/SPList-V1", "{\"Page\":1,\"ServiceProviderID\":1,\"SectionID\":1," + TODAY + "}");
        assertTrue(today.contains("\"FullName\":\"Sara Walkin\""));
    }

    /** A mobile number that is not 09 and eleven digits is refused on the form. */
    @Test
    public void reserveInPersonRefusesBadMobile() {
        Activity reserve = reserveForm(new Activity[1]);
        assertFalse(shown(reserve, R.id.txtReserveStartTime));
        type(reserve, R.id.edtFirstName, "Sara");
        type(reserve, R.id.edtLastName, "Walkin");
        type(reserve, R.id.edtMobile, "0812345678");
        click(reserve, R.id.btnReserve);
        assertTrue(shown(reserve, R.id.txtReserveStartTime));
        assertFalse(reserve.isFinishing());
    }

    /** Record two slots late today for the doctor's only provider, every weekday. */
    @Test
    public void recordAdmissionsFromDrawer() {
        Activity rec = fromDrawer(R.string.txtRecordAdmission);
        assertTrue(rec instanceof RecordAdmissionActivity);
        click(rec, R.id.dateBox);
        TextView provider = rec.findViewById(R.id.txtDateTitle);
        assertTrue(Host.waitFor(() -> provider.getText().toString().contains("Reza Karimi"), WAIT));
        type(rec, R.id.edtNumberAdm, "2");
        for (int day : new int[] {R.id.cbSaturday, R.id.cbSunday, R.id.cbMonday, R.id.cbTuesday, R.id.cbWednesday,
                R.id.cbThursday, R.id.cbFriday}) {
            click(rec, day);
        }
        pickTime(rec, R.id.startTimeBox, 22, 10);
        pickTime(rec, R.id.endTimeBox, 22, 50);
        assertEquals("22:10", ((TextView) rec.findViewById(R.id.txtStartTime)).getText().toString());
        click(rec, R.id.btnRecordAdmission);
        String done = rec.getString(R.string.msg_record_admission_done);
        String exist = rec.getString(R.string.question_admissions_exist_prefix);
        assertTrue(Host.waitFor(() -> dialogText().contains(done) || dialogText().contains(exist), WAIT));
        // Slots another test made later today are counted first: the doctor records anyway ("Yes" is dialog_no).
        if (dialogText().contains(exist)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();
        }
        assertTrue(Host.waitFor(() -> dialogText().contains(done), WAIT));
    }

    /** A range too short for one minute a slot, or no slot at all, is refused before any request. */
    @Test
    public void recordRefusesSlotsShorterThanAMinute() {
        Activity rec = fromDrawer(R.string.txtRecordAdmission);
        click(rec, R.id.dateBox);
        type(rec, R.id.edtNumberAdm, "2");
        click(rec, R.id.cbSunday);
        click(rec, R.id.btnRecordAdmission);
        assertTrue(dialogText().contains(rec.getString(R.string.error_slot_too_short)));
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        pickTime(rec, R.id.startTimeBox, 22, 10);
        pickTime(rec, R.id.endTimeBox, 22, 50);
        type(rec, R.id.edtNumberAdm, "0");
        click(rec, R.id.btnRecordAdmission);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(dialogText().contains(rec.getString(R.string.error_slot_too_short)));
    }

    /** Cancel the provider's admissions in a range; none start at this very minute. */
    @Test
    public void cancelByDateFromDrawer() {
        Activity cancel = fromDrawer(R.string.title_manage_admissions);
        assertTrue(cancel instanceof CancelAdmByDateActivity);
        click(cancel, R.id.layoutManageAdmDate);
        assertTrue(Host.waitFor(() -> !shown(cancel, R.id.txtManageAdmSelectedDay), WAIT));
        click(cancel, R.id.btnManageAdmCancel);
        assertTrue(Host.waitFor(() -> cancel.findViewById(R.id.btnManageAdmCancel).isEnabled(), WAIT));
        assertTrue(dialogText().contains(cancel.getString(R.string.error_cancel_by_date_404_prefix)));
    }

    /** A type-1 admission a patient has paid for shows the call row; pressing it calls the patient. */
    @Test
    public void callPatientFromRow() throws Exception {
        String time = paidOnlineSlot();
        Activity search = fromDrawer(R.string.SearchAdmissions);
        click(search, R.id.layoutInProgress);
        click(search, R.id.layoutAllAdm);
        click(search, R.id.btnSearch);
        RecyclerView rows = search.findViewById(R.id.rvAdmissions);
        assertTrue(Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, WAIT));
        rowAt(rows, time, R.id.layoutActions).performClick();
        assertTrue(Host.waitFor(() -> dialogText().contains(search.getString(R.string.msg_patient_called)), WAIT));
    }

    /**
     * The type tab and the status named "Paid" send the codes they name (type 1, status 3),
     * and the row shows the patient's name, the fee and the date, and the fee's title.
     */
    @Test
    public void searchByTypeAndStatusShowsThePaidRow() throws Exception {
        String time = paidOnlineSlot();
        Activity search = fromDrawer(R.string.SearchAdmissions);
        org.json.JSONObject paid = rowOf(1, time);
        click(search, R.id.layoutInProgress);
        clickText(search, search.getString(R.string.dk_type_1_admissions));
        click(search, R.id.layoutAdmStatus);
        choose("Paid");
        click(search, R.id.btnSearch);
        RecyclerView rows = search.findViewById(R.id.rvAdmissions);
        assertTrue(Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, WAIT));
        StringBuilder row = new StringBuilder();
        texts((View) rowAt(rows, time, R.id.buttonCall).getParent(), row);
        assertTrue(row.toString(), row.toString().contains(paid.getString("FullName"))
                && row.toString().contains(java.text.NumberFormat.getNumberInstance(java.util.Locale.US)
                        .format(paid.getJSONArray("VisitFees").getJSONObject(0).getLong("Fee")) + " " + search.getString(R.string.currency_unit))
                && row.toString().contains(app.text2.ApiDateUtils.formatJalaliDate(paid.getString("Date"), 0))
                && row.toString().contains(search.getString(R.string.label_note) + " "
                        + paid.getJSONArray("VisitFees").getJSONObject(0).getString("Title")));
    }

    /**
     * The date-range cancel sends the status and type it names: "Reserved" leaves the free
     * slots alone; "Online-only admissions" with "Free" closes the free type-1 slot only.
     */
    @Test
    public void cancelByDateSendsTheNamedStatusAndType() throws Exception {
        signIn("09120000002");
        String free0 = slot(0, 5);
        String free1 = slot(1, 5);
        String from = free0.compareTo(free1) < 0 ? free0 : free1;
        String to = free0.compareTo(free1) < 0 ? free1 : free0;
        Activity cancel = fromDrawer(R.string.title_manage_admissions);
        click(cancel, R.id.layoutManageAdmDate);
        pickTime(cancel, R.id.layoutManageAdmTimeStart, Integer.parseInt(from.substring(0, 2)), Integer.parseInt(from.substring(3)));
        pickTime(cancel, R.id.layoutManageAdmTimeEnd, Integer.parseInt(to.substring(0, 2)), Integer.parseInt(to.substring(3)));
        click(cancel, R.id.layoutManageAdmEndType);
        choose("Reserved");
        click(cancel, R.id.btnManageAdmCancel);
        assertTrue(Host.waitFor(() -> cancel.findViewById(R.id.btnManageAdmCancel).isEnabled(), WAIT));
        assertEquals(0, rowOf(0, free0).getInt("AdmStatus"));
        assertEquals(0, rowOf(1, free1).getInt("AdmStatus"));
        click(cancel, R.id.layoutManageAdmSelectionType);
        choose(cancel.getString(R.string.dk_type_1_admissions));
        click(cancel, R.id.layoutManageAdmEndType);
        choose("Free");
        click(cancel, R.id.btnManageAdmCancel);
        assertTrue(Host.waitFor(() -> rowOf(1, free1).optInt("AdmStatus") == 6, WAIT));
        assertEquals(0, rowOf(0, free0).getInt("AdmStatus"));
    }
}
