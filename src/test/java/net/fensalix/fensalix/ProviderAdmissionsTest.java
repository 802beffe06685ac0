package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.time.Duration;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.service_provider.ActivityFactor;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.service_provider.ActivityReservationInPerson;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Bank;

/** Doctor, clinic and secretary screens: dashboards and admissions. */
public class ProviderAdmissionsTest extends AppTest {

    /** Signs the seed doctor in and opens the admissions screen from the clinic dashboard's tile. */
    static ActivityManageAdmission doctorAdmissions() {
        ActivityDashboardSpClinic dash = (ActivityDashboardSpClinic) signIn("09120000002");
        // the status gate opens the tile, the centre list (shown with LAYOUT_status) picks the provider
        assertTrue(Host.waitFor(() -> dash.spStatus >= 6
                && dash.findViewById(R.id.LAYOUT_status).getVisibility() == View.VISIBLE, WAIT));
        click(dash, R.id.tile_manage_admissions);
        return (ActivityManageAdmission) next();
    }

    /** Clicks a row of a form, sets the date-time wheels (years ahead of what they show, hour, minute), presses set. */
    static void pick(Activity form, int row, int years, int hour, int minute) {
        click(form, row);
        Activity picker = next();
        NumberPicker year = picker.findViewById(R.id.yearPickerKSW);
        year.setValue(year.getValue() + years);
        ((NumberPicker) picker.findViewById(R.id.hourPickerKSW)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.minutePickerKSW)).setValue(minute);
        click(picker, R.id.setButton);
        resume(form);
    }

    /** Turns a wheel to value as a finger does: the wheel's listener hears of it. */
    static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener heard = Shadows.shadowOf(wheel).getOnValueChangeListener();
        if (heard != null) {
            heard.onValueChange(wheel, old, wheel.getValue());
        }
    }

    /**
     * Picks test day `key` on a start-date row: today's date `key` years ahead (1 to 5, as far as the
     * wheel goes), or for keys 6 to 10 `key - 5` years ahead in the month before (month 1: after),
     * which has today's day too. Each test makes its slots on its own day.
     */
    static void pickDay(Activity form, int row, int key) {
        click(form, row);
        Activity picker = next();
        NumberPicker year = picker.findViewById(R.id.yearPickerKSW);
        turn(year, year.getValue() + (key > 5 ? key - 5 : key));
        NumberPicker month = picker.findViewById(R.id.monthPickerKSW);
        if (key > 5) {
            turn(month, month.getValue() == 1 ? 2 : month.getValue() - 1);
        }
        click(picker, R.id.setButton);
        resume(form);
    }

    /** Makes four slots, 09:00 to 10:30, on test day `years` (see pickDay), through the timetable screen. */
    static Activity timetable(Activity manage, int years, String count) {
        return timetable(manage, years, count, null);
    }

    /** The same, with the admission type picked from its list by its label (null: none picked). */
    static Activity timetable(Activity manage, int years, String count, String type) {
        click(manage, R.id.btn_record_admission);
        Activity form = next();
        pickDay(form, R.id.admRl, years);
        pick(form, R.id.dateRl, 0, 0, 0);
        pick(form, R.id.endDateRl, 0, 9, 0);
        pick(form, R.id.timeRl, 0, 10, 30);
        for (String day : new String[]{"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"}) {
            clickText(form, day);
        }
        if (type != null) {
            click(form, R.id.endTimeRl);
            clickText(next(), type);
            resume(form);
        }
        type(form, R.id.commentEt, count);
        click(form, R.id.noteTv);
        return form;
    }

    /** Lists the admissions of test day `years` (see pickDay) through the advanced search; gives the rows. */
    static RecyclerView search(ActivityManageAdmission manage, int years) {
        click(manage, R.id.btn_search_admissions);
        Activity form = next();
        pickDay(form, R.id.admRl, years);
        pick(form, R.id.dateRl, 0, 0, 0);
        click(form, R.id.searchTv);
        resume(manage);
        RecyclerView rows = manage.findViewById(R.id.dialog_list_rv);
        Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0, WAIT);
        return rows;
    }

    /** The status text of the first listed admission. */
    static String firstStatus(RecyclerView rows) {
        return ((TextView) rows.getChildAt(0).findViewById(R.id.txt_status)).getText().toString();
    }

    /** Makes four slots on test day `years` (of the type picked by its label, or none) and lists them; gives the list. */
    static ActivityManageAdmission slots(int years, String type) {
        timetable(doctorAdmissions(), years, "4", type);
        ActivityManageAdmission list = (ActivityManageAdmission) next();
        search(list, years);
        return list;
    }

    /**
     * The seed patient reserves slot id with fee 1 and the bank confirms the payment, through the
     * server as the patient's app does; then the doctor's token is put back.
     */
    static void reserveAsPatient(int id) {
        as("09120000001", () -> {
            try {
                JSONObject factor = new JSONObject(api("PUT", "api/Admissions/TempReserved", "{\"id\":" + id + ",\"VisitFeeID\":[1]}"));
                Bank.markPaid(factor.getJSONObject("PaymentData").getString("ActionAddress"));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void clinicDashboardShowsCentreHeaderAndOpensAdmissionsWhenStatusAllows() {
        ActivityDashboardSpClinic dash = (ActivityDashboardSpClinic) signIn("09120000002");
        assertTrue(Host.waitFor(() -> dash.spStatus >= 6
                && dash.findViewById(R.id.LAYOUT_status).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(2, Global.selectionStep);
        assertEquals("Reza Karimi", ((TextView) dash.findViewById(R.id.layout_dashboard_clinic_title_txt)).getText().toString());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.LAYOUT_status).getVisibility());
        click(dash, R.id.tile_manage_admissions);
        assertTrue(next() instanceof ActivityManageAdmission);
    }

    @Test
    public void secretaryDashboardListsTodaysAdmissionsOfHerSection() {
        ActivityDashboardSecretary dash = (ActivityDashboardSecretary) signIn("09120000003");
        TextView name = dash.findViewById(R.id.TEXT_center_name);
        assertTrue(Host.waitFor(() -> "Mina Rahimi".equals(name.getText().toString()), WAIT));
        // the centre list gives her one section and provider, so today's list is asked for at once
        assertTrue(Host.waitFor(() -> dash.findViewById(R.id.btn_admission_type_filter).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(1L, (long) Global.selectedSectionId);
    }

    @Test
    public void timetableMakesTheSlotsOfTheChosenDays() {
        ActivityManageAdmission manage = doctorAdmissions();
        timetable(manage, 1, "4");
        RecyclerView rows = search((ActivityManageAdmission) next(), 1);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndOfTheListLoadsTheNextPage() {
        timetable(doctorAdmissions(), 8, "25");
        // 25 slots in 90 minutes: the app warns of the short slots, "continue" goes on
        ShadowDialog.getLatestDialog().findViewById(R.id.problemErrorDialogButton1).performClick();
        ActivityManageAdmission list = (ActivityManageAdmission) next();
        RecyclerView rows = search(list, 8);
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        // the second page's 5 rows are added and the list stays where it was scrolled to
        assertTrue(Host.waitFor(() -> rows.getAdapter().getItemCount() == 25
                && list.findViewById(R.id.progress_bar).getVisibility() == View.GONE, WAIT));
        assertTrue(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void listedSlotIsClosedFromItsRow() {
        ActivityManageAdmission manage = doctorAdmissions();
        timetable(manage, 2, "4");
        ActivityManageAdmission list = (ActivityManageAdmission) next();
        RecyclerView rows = search(list, 2);
        assertEquals("Free", firstStatus(rows));
        int id = list.items.get(0).id;
        click(list, R.id.btn_secondary);
        // the list is asked for again and shows the slot closed (6)
        assertTrue(Host.waitFor(() -> list.items.size() == 4 && list.items.get(0).status == 6, WAIT));
        assertEquals(id, list.items.get(0).id);
        // a closed slot has no invoice: its row offers none
        assertTrue(Host.waitFor(() -> "Closed".equals(firstStatus(rows)), WAIT));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.btn_tertiary).getVisibility());
    }

    @Test
    public void timetableWithoutAWeekdayShowsTheNoteAndSendsNothing() {
        ActivityManageAdmission manage = doctorAdmissions();
        click(manage, R.id.btn_record_admission);
        Activity form = next();
        type(form, R.id.commentEt, "4");
        click(form, R.id.noteTv);
        Host.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, form.findViewById(R.id.firstNameTv).getVisibility());
        assertTrue(Host.nextStarted() == null);
    }

    @Test
    public void rangeOfDatesAndTimesIsClosedForTheChosenStatusOnly() {
        ActivityManageAdmission list = slots(4, null);
        // one slot is booked in person (7); the list's second entry asks for status 0 (free) only, so it is spared
        int booked = list.items.get(0).id;
        api("PUT", "api/Admissions/ServiceProviderReserved",
                "{\"id\":" + booked + ",\"FirstName\":\"Hamid\",\"LastName\":\"Nouri\",\"Mobile\":\"09121112233\",\"VisitFeeID\":[1]}");
        click(list, R.id.btn_cancel_by_date);
        Activity form = next();
        pick(form, R.id.row_pick_start_date, 4, 0, 0);
        pick(form, R.id.row_pick_end_date, 0, 0, 0);
        pick(form, R.id.row_pick_start_time, 0, 0, 0);
        pick(form, R.id.row_pick_end_time, 0, 23, 59);
        click(form, R.id.row_pick_admission_type);
        clickText(next(), "Free");
        resume(form);
        click(form, R.id.btn_secondary);
        ActivityManageAdmission after = (ActivityManageAdmission) next();
        search(after, 4);
        assertEquals(4, after.items.size());
        assertTrue(after.items.stream().allMatch(a -> a.status == (a.id == booked ? 7 : 6)));
    }

    @Test
    public void statusFilterListsOnlyTheAdmissionsOfThePickedStatus() {
        ActivityManageAdmission list = slots(9, null);
        int paid = list.items.get(1).id;
        reserveAsPatient(paid);
        click(list, R.id.btn_admission_type_filter);
        clickText(next(), "Paid");
        resume(list);
        assertTrue(Host.waitFor(() -> list.items.size() == 1 && list.items.get(0).id == paid, WAIT));
        assertEquals(3, list.items.get(0).status);
    }

    @Test
    public void rangeWhoseEndDateWasClearedIsNotSent() {
        click(doctorAdmissions(), R.id.btn_cancel_by_date);
        Activity form = next();
        // a new start date clears the end date
        pick(form, R.id.row_pick_start_date, 1, 0, 0);
        click(form, R.id.row_pick_admission_type);
        clickText(next(), "Free");
        resume(form);
        click(form, R.id.btn_secondary);
        Host.idle(Duration.ofSeconds(1));
        assertEquals(form.getColor(R.color.error_hint), ((TextView) form.findViewById(R.id.end_date_txt)).getCurrentHintTextColor());
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(Host.nextStarted() == null);
    }

    @Test
    public void freeSlotIsReservedInPersonForAWalkInPatient() {
        ActivityManageAdmission list = slots(3, null);
        int id = list.items.get(0).id;
        click(list, R.id.btn_quaternary);
        Activity fees = next();
        RecyclerView feeRows = fees.findViewById(R.id.rvListTariffs);
        // two fees: the list is shown, a tap on a row asks to confirm that fee
        assertTrue(Host.waitFor(() -> feeRows.getChildCount() == 2, WAIT));
        click(fees, R.id.item_info_row_container);
        ShadowDialog.getLatestDialog().findViewById(R.id.problemErrorDialogButton1).performClick();
        Activity person = next();
        assertTrue(person instanceof ActivityReservationInPerson);
        type(person, R.id.firstNameEt, "Hamid");
        type(person, R.id.numberEt, "Nouri");
        type(person, R.id.dateTv, "09121112233");
        click(person, R.id.priceTv);
        ActivityManageAdmission after = (ActivityManageAdmission) next();
        search(after, 3);
        assertEquals(id, after.items.get(0).id);
        assertEquals(7, after.items.get(0).status);
        assertEquals("Hamid Nouri", after.items.get(0).fullName);
    }

    @Test
    public void inPersonReservationIsCancelledFromItsRow() {
        ActivityManageAdmission list = slots(5, null);
        int id = list.items.get(0).id;
        api("PUT", "api/Admissions/ServiceProviderReserved",
                "{\"id\":" + id + ",\"FirstName\":\"Hamid\",\"LastName\":\"Nouri\",\"Mobile\":\"09121112233\",\"VisitFeeID\":[2]}");
        search(list, 5);
        assertEquals(7, list.items.get(0).status);
        click(list, R.id.btn_quaternary);
        assertTrue(Host.waitFor(() -> list.items.get(0).status == 0 && list.items.get(0).fullName.isEmpty(), WAIT));
        search(list, 5);
        assertEquals(0, list.items.get(0).status);
    }

    @Test
    public void slotMadeHereIsReservedByThePatientThenMarkedDoneAndItsInvoiceShown() {
        ActivityManageAdmission list = slots(6, null);
        int id = list.items.get(0).id;
        reserveAsPatient(id);
        RecyclerView rows = search(list, 6);
        assertEquals(3, list.items.get(0).status);
        assertEquals("Sara Ahmadi", list.items.get(0).fullName);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.btn_tertiary).getVisibility());
        click(list, R.id.btn_primary);
        assertTrue(Host.waitFor(() -> list.items.get(0).status == 5, WAIT));
        search(list, 6);
        assertEquals(5, list.items.get(0).status);
        // a visited admission shows its invoice: the fee paid
        click(list, R.id.btn_tertiary);
        Activity invoice = next();
        assertTrue(invoice instanceof ActivityFactor);
        StringBuilder shown = new StringBuilder();
        assertTrue(Host.waitFor(() -> {
            shown.setLength(0);
            texts(invoice.getWindow().getDecorView(), shown);
            return shown.indexOf("Visit") >= 0;
        }, WAIT));
        assertTrue(shown.toString(), shown.indexOf("Paid") >= 0);
    }

    @Test
    public void reservedOnlineSlotCallsThePatientIn() {
        ActivityManageAdmission list = slots(7, "Online only");
        int id = list.items.get(0).id;
        assertEquals(1, list.items.get(0).type);
        reserveAsPatient(id);
        search(list, 7);
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_five).getVisibility());
        click(list, R.id.btn_five);
        String called = list.getString(R.string.msg_patient_called);
        assertTrue(Host.waitFor(() -> called.equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }
}
