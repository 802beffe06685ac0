package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.time.Duration;

import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;

import org.junit.Test;

/** Issue 8: doctor, clinic and secretary screens: dashboards and admissions. */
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

    /** Makes four slots, 09:00 to 10:30, on today's date `years` years ahead, through the timetable screen. */
    static Activity timetable(Activity manage, int years, String count) {
        click(manage, R.id.btn_record_admission);
        Activity form = next();
        pick(form, R.id.admRl, years, 0, 0);
        pick(form, R.id.dateRl, 0, 0, 0);
        pick(form, R.id.endDateRl, 0, 9, 0);
        pick(form, R.id.timeRl, 0, 10, 30);
        for (String day : new String[]{"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"}) {
            clickText(form, day);
        }
        type(form, R.id.commentEt, count);
        click(form, R.id.noteTv);
        return form;
    }

    /** Lists the admissions of today's date `years` years ahead through the advanced search; gives the rows. */
    static RecyclerView search(ActivityManageAdmission manage, int years) {
        click(manage, R.id.btn_search_admissions);
        Activity form = next();
        pick(form, R.id.admRl, years, 0, 0);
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
    public void rangeOfDatesAndTimesIsClosed() {
        ActivityManageAdmission manage = doctorAdmissions();
        timetable(manage, 4, "4");
        ActivityManageAdmission list = (ActivityManageAdmission) next();
        click(list, R.id.btn_cancel_by_date);
        Activity form = next();
        pick(form, R.id.row_pick_start_date, 4, 0, 0);
        pick(form, R.id.row_pick_end_date, 0, 0, 0);
        pick(form, R.id.row_pick_start_time, 0, 0, 0);
        pick(form, R.id.row_pick_end_time, 0, 23, 59);
        click(form, R.id.row_pick_admission_type);
        clickText(next(), "All admissions");
        resume(form);
        click(form, R.id.btn_secondary);
        ActivityManageAdmission after = (ActivityManageAdmission) next();
        search(after, 4);
        assertEquals(4, after.items.size());
        assertTrue(after.items.stream().allMatch(a -> a.status == 6));
    }
}
