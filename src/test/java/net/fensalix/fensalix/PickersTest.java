/*
 * Robolectric tests that open each of the app's shared pickers from a real screen and check what
 * the picker hands back. Helpers sign a seed user in and walk to the screen that opens the picker:
 * the patient dashboard, the admission filter, the permit form or the doctor's service-centre row.
 * Each click starts an activity that next() then takes, so the steps must run in order. After a
 * picker finishes, resume is called on the calling screen so that it reads the result.
 * Host.waitFor polls until server answers and list layouts arrive.
 */
package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import apphost.Host;

import java.time.Duration;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import dates.DateConverter;

import maps.MapFragmentHost;

import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity;
import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.ActivityMaps;
import net.fensalix.fensalix.general.ActivityZoomImage;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The shared pickers (list, dialog, Persian date, calendar, map, zoomed image), each opened by a job. */
public class PickersTest extends AppTest {

    /** Waits until the list picker shows rows. */
    private static void rows(Activity picker) {
        // The list exists before its rows arrive, so the wait checks for both an adapter and at
        // least one row; on timeout the message is the screen's description.
        ListView list = picker.findViewById(R.id.app_inner);
        assertTrue(Host.describe(picker), Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, WAIT));
    }

    /** Lets the screen lay out its new rows, then taps the row that shows text. */
    private static void pick(Activity picker, String text) {
        // The short idle lets the new rows lay out first; after a province is picked, its cities
        // replace the rows in the same list.
        Host.idle(Duration.ofMillis(100));
        clickText(picker, text);
    }

    /** Turns a wheel of the date picker to a value, as a user's swipe does. */
    private static void spin(NumberPicker wheel, int value) {
        // The old value is read before setValue so the listener gets the real change.
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not notify its listener, so the shadow's listener is called
        // by hand, as a swipe would call it; the wheel must have one set.
        Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The patient's my-admissions filter screen, opened from the dashboard. */
    private static Activity admissionFilter() {
        // The my-admissions list opens first and its filter second; each next() takes the screen
        // the click before it started.
        click(PatientAccountTest.dashboard(), R.id.adm_tob);
        click(next(), R.id.txFilter);
        return next();
    }

    /** A doctor's new-permit form, from the clinic dashboard's permits tile. */
    private static PermitActivity permitForm() {
        Activity dash = signIn("09120000002");
        // The permits tile is tapped only after the dashboard has loaded a status of at least 1.
        Host.waitFor(() -> ((ActivityDashboardSpClinic) dash).spStatus >= 1, WAIT);
        click(dash, R.id.tile_permits);
        click(next(), R.id.fab);
        return (PermitActivity) next();
    }

    /** The first clinic's row in the doctor's service-centre list. */
    private static android.view.View centreRow() {
        Activity dash = signIn("09120000002");
        Host.waitFor(() -> ((ActivityDashboardSpClinic) dash).spStatus >= 1, WAIT);
        click(dash, R.id.tile_service_centers);
        Activity list = next();
        ListView rows = list.findViewById(R.id.listViewRecord);
        // Waiting for a laid-out child keeps getChildAt(0) from giving null.
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 0, WAIT));
        return rows.getChildAt(0);
    }

    private static MapFragmentHost map(Activity maps) {
        // The class is checked first so a wrong screen fails on equality rather than on the cast.
        assertEquals(ActivityMaps.class, maps.getClass());
        return (MapFragmentHost) ((FragmentActivity) maps).getSupportFragmentManager().findFragmentById(R.id.mapFragment);
    }

    @Test
    public void patientPicksCityFromDashboard() {
        Activity dash = PatientAccountTest.dashboard();
        click(dash, R.id.text_city);
        Activity picker = next();
        assertEquals(ActivityListPublicJ.class, picker.getClass());
        rows(picker);
        // provinces with a clinic; Isfahan has one such city, which is picked at once
        pick(picker, "Isfahan");
        assertTrue(picker.isFinishing());
        // The picked item is handed back through the shared Global field, which the dashboard
        // reads on resume.
        assertEquals(3, Global.selectedItem.code);
        resume(dash);
        assertTrue(text(dash, R.id.text_city).endsWith("Isfahan"));
    }

    @Test
    public void backFromCityPickerKeepsTheDashboardCity() {
        Activity dash = PatientAccountTest.dashboard();
        String before = text(dash, R.id.text_city);
        click(dash, R.id.text_city);
        Activity picker = next();
        rows(picker);
        // Back here must leave the dashboard showing the city it had before.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        resume(dash);
        assertEquals(before, text(dash, R.id.text_city));
    }

    @Test
    public void centreCityPickedFromProvinceThenCity() {
        centreRow().findViewById(R.id.extra_edit_layout).performClick();
        Activity editor = next();
        click(editor, R.id.containerSection);
        Activity picker = next();
        rows(picker);
        pick(picker, "Isfahan");
        // In the centre editor the province opens its cities in the same picker, so a second pick
        // is needed before it finishes.
        pick(picker, "Kashan");
        assertTrue(picker.isFinishing());
        resume(editor);
        assertEquals("Kashan", text(editor, R.id.txtSection));
    }

    @Test
    public void organizationSearchedAndPickedInDialogFillsPermit() {
        PermitActivity form = permitForm();
        click(form, R.id.btnOrganization);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.waitFor(() -> findText(dialog.getWindow().getDecorView(), "Medical Council") != null, WAIT));
        ((SearchView) dialog.findViewById(R.id.search_view)).setQuery("Ministry", false);
        Host.idle(Duration.ofMillis(100));
        assertEquals(null, findText(dialog.getWindow().getDecorView(), "Medical Council"));
        clickTextIn(dialog.getWindow().getDecorView(), "Ministry of Health");
        // The form keeps the picked organization's id as well as its shown name.
        assertEquals(2, form.permitData.organizationId);
        assertEquals("Ministry of Health", text(form, R.id.txtCompany));
    }

    @Test
    public void issueDatePickedOnPersianCalendar() {
        PermitActivity form = permitForm();
        click(form, R.id.btnIssueDate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickTextIn(dialog.getWindow().getDecorView(), "15");
        // the second button confirms the picked day (the first goes back to today)
        dialog.findViewById(R.id.dialog_cancel).performClick();
        String issued = text(form, R.id.txtIssueDate);
        // The issued date must end with the picked day and carry the current Persian year from
        // DateConverter.
        assertTrue(issued, issued.endsWith("/15") && issued.contains(new DateConverter().jalaliYear + "/"));
    }

    @Test
    public void filterDateIsPickedInPersianAndConvertedToItsGregorianDay() {
        Activity filter = admissionFilter();
        click(filter, R.id.layout_myAdmFrom);
        ActivityDateTime picker = (ActivityDateTime) next();
        // Year and month are turned before the day, because the day wheel's range follows them, as
        // the next test shows.
        spin(picker.yearPicker, 1403);
        spin(picker.monthPicker, 1);
        spin(picker.dayPicker, 1);
        click(picker, R.id.setButton);
        assertTrue(picker.isFinishing());
        resume(filter);
        String from = text(filter, R.id.text_myAdmFrom);
        // The picked date comes back as text, zero-padded, year first.
        assertEquals("1403/01/01", from);
        // the admissions list sends the filter's dates through this converter
        assertEquals("2024-03-20", new DateConverter().toGregorian(from));
    }

    @Test
    public void lastMonthHasThirtyDaysOnlyInLeapYears() {
        Activity filter = admissionFilter();
        click(filter, R.id.layout_myAdmFrom);
        ActivityDateTime picker = (ActivityDateTime) next();
        spin(picker.yearPicker, 1403);
        spin(picker.monthPicker, 12);
        // Month 12 has 30 days in 1403 and 29 in 1402; turning the year alone updates the day
        // wheel, through spin's listener call.
        assertEquals(30, picker.dayPicker.getMaxValue());
        spin(picker.yearPicker, 1402);
        assertEquals(29, picker.dayPicker.getMaxValue());
        // Cancel sets no date, so the field still shows the text held in
        // Global.sessionState.title.
        click(picker, R.id.cancelButton);
        resume(filter);
        assertEquals(Global.sessionState.title, text(filter, R.id.text_myAdmFrom));
    }

    @Test
    public void clinicShownOnMap() {
        centreRow().findViewById(R.id.maps_button).performClick();
        MapFragmentHost map = map(next());
        // The marker and the camera both sit on the seed clinic's stored coordinates.
        assertEquals(35.7575, map.markers.get(0).latitude, 1e-9);
        assertEquals(51.41, map.cameraTarget.longitude, 1e-9);
    }

    @Test
    public void currentLocationShownOnMapAndHandedToCentre() {
        centreRow().findViewById(R.id.extra_edit_layout).performClick();
        Activity editor = next();
        // pickLocation gives the map these coordinates as the current location; the editor shows
        // them as latitude and longitude with a space between.
        MapFragmentHost map = map(pickLocation(editor, R.id.container, 29.6, 52.5));
        assertEquals(29.6, map.markers.get(0).latitude, 1e-9);
        assertEquals("29.6 52.5", text(editor, R.id.txtDetail));
    }

    @Test
    public void doctorPhotoOpensZoomed() {
        Activity dash = signIn("09120000004");
        click(dash, R.id.tile_profile);
        click(next(), R.id.ll);
        click(next(), R.id.image_profile);
        ActivityZoomImage zoom = (ActivityZoomImage) next();
        SubsamplingScaleImageView image = zoom.imageView;
        // The zoom view decodes its image in the background, so the test waits until the source
        // width reads 8.
        assertTrue(Host.waitFor(() -> image.getSWidth() == 8, WAIT));
    }
}
