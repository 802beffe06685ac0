/*
 * Robolectric tests that walk the app's patient screens from sign-in through the user dashboard
 * into the patient home, then into its lists, the doctor profile, reservation, comments and the
 * side drawer. The static helpers build on each other: patientHome signs in and opens the home,
 * doctorProfile goes on from there to a profile, and tempReserve and commentForm go on from the
 * profile, so each test starts again from sign-in. Asynchronous loads are awaited with
 * Host.waitFor bounded by WAIT. Where a test expects nothing to change, settle waits a fixed time
 * instead. The names and amounts asserted are those the backend returns for the signed-in patient.
 */
package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.time.Duration;

import net.fensalix.fensalix.patient.main.PatientMainActivity;
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.patient.reservation.DoctorsActivity;
import net.fensalix.fensalix.patient.reservation.ExpertisesActivity;
import net.fensalix.fensalix.patient.reservation.PostACommentActivity;
import net.fensalix.fensalix.patient.reservation.ResultPaymentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity;
import net.fensalix.fensalix.user.ActivityDashboardUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Kotlin patient screens, from the app's start: sign-in, the user dashboard's "patient home"
 * row, then the home's sections, lists and the side drawer. A tall screen, as the profile page is long.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class PatientKotlinTest extends AppTest {

    @Test
    public void homeShowsUserCityBannerClinicsAndComments() {
        Activity home = patientHome();
        // The signed-in patient's city decides the home's content, and "Karimi Clinic" is looked
        // for in the whole-screen description rather than in one view.
        assertEquals("Tehran", text(home, R.id.cityButton));
        assertFalse(text(home, R.id.txtBannerTitle).isEmpty());
        assertTrue(Host.describe(home).contains("Karimi Clinic"));
        // Read without waiting, since patientHome returns only after the comments section has
        // become visible.
        assertTrue(((RecyclerView) home.findViewById(R.id.commentsList)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void expertiseGridListsItsDoctorsAndOpensTheDoctorsProfile() {
        Activity profile = doctorProfile();
        assertEquals("Reza Karimi", text(profile, R.id.txtDoctorName));
        // Adapter count, not child count, so days that are not laid out on screen are counted too.
        assertEquals(7, ((RecyclerView) profile.findViewById(R.id.rvDays)).getAdapter().getItemCount());
    }

    @Test
    public void reserveForMyselfShowsTheAmountOpensBankPaymentAndListsItInMyAdmissions() {
        Activity temp = tempReserve();
        // "For myself" needs no personal fields, so confirming goes straight to the payable
        // amount, which arrives asynchronously.
        click(temp, R.id.rbForMyself);
        click(temp, R.id.btnConfirm);
        assertTrue(Host.waitFor(() -> text(temp, R.id.txtAmountPayable).contains("250000"), WAIT));
        click(temp, R.id.btnPaymentBank);
        assertTrue(next() instanceof ResultPaymentActivity);
        // The drawer is looked up by its tag in the reservation screen's window, after the payment
        // result screen has been started.
        clickTextIn(temp.getWindow().getDecorView().findViewWithTag("drawer_menu"), temp.getString(R.string.myAdmissions2));
        Activity mine = next();
        RecyclerView rows = mine.findViewById(R.id.rvMyAdmissions);
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 0, WAIT));
        StringBuilder shown = new StringBuilder();
        // Collects every text in the admission rows so the doctor's name and the payment status
        // can be checked without knowing which view holds each.
        texts(rows, shown);
        assertTrue(shown.toString().contains("Reza Karimi"));
        assertTrue(shown.toString().contains("Awaiting payment"));
    }

    @Test
    public void reserveForAnotherPersonRefusesAnInvalidNationalCode() {
        Activity temp = tempReserve();
        click(temp, R.id.rbForAnother);
        type(temp, R.id.edtFirstName, "Ali");
        type(temp, R.id.edtLastName, "Rezaei");
        type(temp, R.id.edtIdCode, "1234567890");
        type(temp, R.id.edtMobile, "09121111111");
        click(temp, R.id.btnConfirm);
        // A fixed settle rather than waitFor, because the test expects no amount to appear and a
        // wait for it would only time out.
        settle();
        // The refusal shows as this label becoming visible, and no payable amount is loaded.
        assertEquals(View.VISIBLE, temp.findViewById(R.id.txtLabel3).getVisibility());
        assertFalse(text(temp, R.id.txtAmountPayable).contains("250000"));
    }

    @Test
    public void profileFeedbackButtonOpensTheCommentForm() {
        Activity profile = doctorProfile();
        click(profile, R.id.btnPatientFeedback);
        Activity comment = next();
        assertTrue(comment instanceof PostACommentActivity);
        // The profile hands the doctor to the form through the "seoTitle" extra.
        assertEquals("dr-reza-karimi", comment.getIntent().getStringExtra("seoTitle"));
    }

    @Test
    public void drawerListsThePatientScreensAndItsRowOpensTheUserDashboard() {
        Activity home = patientHome();
        click(home, R.id.personImageView);
        // Gives the drawer a second to open before its rows are searched.
        Host.idle(Duration.ofSeconds(1));
        assertNotNull(row(home, home.getString(R.string.myAdmissions2)));
        assertNotNull(row(home, home.getString(R.string.ziada_rasid_almahfaza)));
        // This drawer row leads back to the user dashboard rather than to a patient screen.
        row(home, home.getString(R.string.services_classic)).performClick();
        assertTrue(next() instanceof ActivityDashboardUser);
    }

    @Test
    public void cityButtonListsCitiesAndPickingOneReloadsTheHomeForIt() {
        Activity home = patientHome();
        click(home, R.id.cityButton);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, WAIT));
        // Confirm with no city picked keeps the city
        ShadowDialog.getLatestDialog().findViewById(R.id.dismiss_text).performClick();
        settle();
        // Still the original city after dismissing with nothing picked.
        assertEquals("Tehran", text(home, R.id.cityButton));
        click(home, R.id.cityButton);
        // The latest dialog is already non-null from the first opening, so isShowing is what tells
        // that the second list is up.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog().isShowing(), WAIT));
        clickTextIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Isfahan");
        // Picking a city reloads the home; a clinic of that city appearing marks the reload as
        // done.
        assertTrue(Host.waitFor(() -> Host.describe(home).contains("Moradi Dental"), WAIT));
        assertEquals("Isfahan", text(home, R.id.cityButton));
    }

    @Test
    public void homeSearchOpensTheDoctorsListWithTheQuery() {
        Activity home = patientHome();
        ((SearchView) home.findViewById(R.id.searchEditText)).setQuery("Karimi", true);
        Activity doctors = next();
        assertTrue(doctors instanceof DoctorsActivity);
        // The query travels as the first element of the "MainSearchInfo" string list.
        assertEquals("Karimi", doctors.getIntent().getStringArrayListExtra("MainSearchInfo").get(0));
        RecyclerView rows = doctors.findViewById(R.id.rvDoctors);
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 0, WAIT));
        assertTrue(Host.describe(doctors).contains("Reza Karimi"));
        // a search that finds nothing leaves no row
        searchNobody(doctors, R.id.btnSearch, R.id.etFirstName, rows);
    }

    @Test
    public void clinicTileListsTheClinicsDoctorsAndOpensAProfile() {
        Activity home = patientHome();
        clickText(home, "Karimi Clinic");
        Activity clinic = next();
        assertTrue(clinic instanceof ClinicDoctorsActivity);
        RecyclerView rows = clinic.findViewById(R.id.clinicDoctorsList);
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 0, WAIT));
        assertTrue(Host.describe(clinic).contains("Reza Karimi"));
        rows.getChildAt(0).findViewById(R.id.tvAction).performClick();
        Activity profile = next();
        assertTrue(profile instanceof DoctorProfileActivity);
        // The profile loads its name asynchronously after opening.
        assertTrue(Host.waitFor(() -> "Reza Karimi".equals(text(profile, R.id.txtDoctorName)), WAIT));
    }

    @Test
    public void clinicSearchThatFindsNothingLeavesNoRow() {
        Activity home = patientHome();
        clickText(home, "Karimi Clinic");
        Activity clinic = next();
        RecyclerView rows = clinic.findViewById(R.id.clinicDoctorsList);
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 0, WAIT));
        searchNobody(clinic, R.id.clinicDoctorsSearchButton, R.id.clinicDoctorsSearchFirstNameEditText, rows);
    }

    /** Opens a doctors list's search and searches "Nobody": "Nothing was found." shows and no row stays. */
    private static void searchNobody(Activity screen, int button, int name, RecyclerView rows) {
        // The same button is pressed twice: first to show the search field, then, after typing, to
        // run the search.
        click(screen, button);
        type(screen, name, "Nobody");
        click(screen, button);
        assertTrue(Host.waitFor(() -> dialogShows(screen.getString(R.string.error_not_found)), WAIT));
        // Lets the list apply the empty result after the dialog appears, before its rows are
        // counted.
        settle();
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void notifyMeIsRecordedOnceAndASecondAskIsRefused() {
        Activity profile = doctorProfile();
        // The first request is recorded and confirmed; the same button pressed again must be
        // refused with the server-refused message.
        click(profile, R.id.llBtnLinkQuestion);
        assertTrue(Host.waitFor(() -> dialogShows(profile.getString(R.string.result_done)), WAIT));
        click(profile, R.id.llBtnLinkQuestion);
        assertTrue(Host.waitFor(() -> dialogShows(profile.getString(R.string.error_server_refused)), WAIT));
    }

    @Test
    public void postedCommentReachesTheServerAndShowsSuccess() throws Exception {
        Activity comment = commentForm();
        // The test expects the server to store satisfaction 5 for this rating and satisfaction
        // choice.
        click(comment, R.id.rbTwo);
        findText(comment.getWindow().getDecorView(), comment.getString(R.string.comment_satisfaction_high)).performClick();
        type(comment, R.id.edtReasonForReferral, "Back pain");
        click(comment, R.id.btnSendMessage);
        assertTrue(Host.waitFor(() -> dialogShows(comment.getString(R.string.title_saved)), WAIT));
        // Reads the doctor's comments back through the API and takes the first entry of
        // "commentArray" as the one just posted.
        JSONObject sent = new JSONObject(api("GET", "api/comments/doctor/1", null)).getJSONArray("commentArray").getJSONObject(0);
        assertEquals("Back pain", sent.getString("reasonReferral"));
        assertEquals(5, sent.getInt("satisfaction"));
    }

    @Test
    public void commentFormRefusesAnEmptyReason() {
        Activity comment = commentForm();
        // A rating is picked but the reason is left empty, so only the reason check can stop the
        // send.
        click(comment, R.id.rbOne);
        click(comment, R.id.btnSendMessage);
        settle();
        assertEquals(View.VISIBLE, comment.findViewById(R.id.txtTitle1).getVisibility());
        // No dialog has been opened in this test, so a null latest dialog shows that nothing was
        // sent.
        assertNull(ShadowDialog.getLatestDialog());
        type(comment, R.id.edtReasonForReferral, "Back pain");
        // The hint disappears on typing alone, without pressing send again, so the form reacts to
        // text changes.
        assertEquals(View.GONE, comment.findViewById(R.id.txtTitle1).getVisibility());
    }

    @Test
    public void advertisedDoctorOpensTheDoctorsProfile() {
        Activity home = patientHome();
        View ad = ((RecyclerView) home.findViewById(R.id.advertisingDoctorsList)).getChildAt(0);
        StringBuilder shown = new StringBuilder();
        texts(ad, shown);
        // The collected texts are newline-separated, so the doctor's name and clinic must be
        // adjacent texts in the card.
        assertTrue(shown.toString().contains("Reza Karimi\nKarimi Clinic"));
        clickTextIn(ad, "Reza Karimi");
        Activity profile = next();
        assertTrue(profile instanceof DoctorProfileActivity);
        assertTrue(Host.waitFor(() -> "Reza Karimi".equals(text(profile, R.id.txtDoctorName)), WAIT));
    }

    @Test
    public void suggestedDoctorCardShowsTheNameAndOpensTheProfile() {
        Activity home = patientHome();
        View card = recyclerRow(home, R.id.recentVisitsList, 0);
        StringBuilder shown = new StringBuilder();
        texts(card, shown);
        // The first collected text is taken as the doctor's name, so the card's first text view
        // must hold it.
        String name = shown.toString().split("\n")[0];
        assertFalse(name.isEmpty());
        clickTextIn(card, name);
        Activity profile = next();
        assertTrue(profile instanceof DoctorProfileActivity);
        assertTrue(Host.waitFor(() -> name.equals(text(profile, R.id.txtDoctorName)), WAIT));
    }

    @Test
    public void reserveForAnotherPersonTakesAMobileTypedWithDashes() {
        Activity temp = tempReserve();
        click(temp, R.id.rbForAnother);
        type(temp, R.id.edtFirstName, "Ali");
        type(temp, R.id.edtLastName, "Rezaei");
        type(temp, R.id.edtIdCode, "0055667783");
        // Typed key by key rather than set in one go, with dashes, and the form is expected to
        // still accept the number.
        typeKeys(temp, R.id.edtMobile, "0912-111-1111");
        releaseUnpaidHolds();
        click(temp, R.id.btnConfirm);
        assertTrue(Host.waitFor(() -> text(temp, R.id.txtAmountPayable).contains("250000"), WAIT));
    }

    // ------------------------------------------------------------------------------------------

    /** Signs in as the seed patient and opens the Kotlin patient home from the user dashboard; waits for it to load. */
    static Activity patientHome() {
        // Signing in with this mobile number yields the user dashboard, whose "patient home" row
        // opens the patient home.
        Activity dashboard = signIn("09120000001");
        click(dashboard, R.id.layout_patientHome);
        Activity home = next();
        assertTrue(home instanceof PatientMainActivity);
        // The comments section turning visible is the sign that the home has finished loading.
        assertTrue(Host.waitFor(() -> home.findViewById(R.id.commentsLayout).getVisibility() == View.VISIBLE, WAIT));
        return home;
    }

    /** Home, expertises title, first expertise tile, first doctor: the profile with its days loaded. */
    static Activity doctorProfile() {
        Activity home = patientHome();
        click(home, R.id.expertisesTitleLayout);
        Activity expertises = next();
        assertTrue(expertises instanceof ExpertisesActivity);
        RecyclerView grid = expertises.findViewById(R.id.rvExpertises);
        assertTrue(Host.waitFor(() -> grid.getChildCount() > 0, WAIT));
        // The first expertise tile's image container opens the doctors list for that expertise.
        grid.getChildAt(0).findViewById(R.id.item_image_container).performClick();
        Activity doctors = next();
        assertTrue(doctors instanceof DoctorsActivity);
        RecyclerView rows = doctors.findViewById(R.id.rvDoctors);
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 0, WAIT));
        // Each doctor row's action view opens that doctor's profile.
        rows.getChildAt(0).findViewById(R.id.tvAction).performClick();
        Activity profile = next();
        assertTrue(profile instanceof DoctorProfileActivity);
        RecyclerView days = profile.findViewById(R.id.rvDays);
        assertTrue(Host.waitFor(() -> days.getChildCount() > 0, WAIT));
        return profile;
    }

    /** The profile's first day with free times, its first time, the first visit fee: the reservation form. */
    static Activity tempReserve() {
        Activity profile = doctorProfile();
        RecyclerView days = profile.findViewById(R.id.rvDays);
        RecyclerView times = profile.findViewById(R.id.rvAdmissions);
        // Waits for the first day's times, which may have loaded already.
        settle();
        // Clicks days in order until the times list gets a row or the laid-out days run out.
        for (int d = 0; d < days.getChildCount() && times.getChildCount() == 0; d++) {
            days.getChildAt(d).performClick();
            settle();
        }
        // Needs at least one day with free times; if none has any, getChildAt(0) is null and this
        // line throws.
        times.getChildAt(0).findViewById(R.id.tvTime).performClick();
        Activity fees = next();
        assertTrue(fees instanceof VisitFeesActivity);
        RecyclerView list = fees.findViewById(R.id.Visit_Fees);
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0, WAIT));
        // The first visit fee's header opens the reservation form.
        list.getChildAt(0).findViewById(R.id.llHeaderContainer).performClick();
        Activity temp = next();
        assertTrue(temp instanceof TempReserveActivity);
        return temp;
    }

    /** The profile's feedback button: the comment form. */
    static Activity commentForm() {
        Activity profile = doctorProfile();
        click(profile, R.id.btnPatientFeedback);
        Activity comment = next();
        assertTrue(comment instanceof PostACommentActivity);
        return comment;
    }

    /** Whether the latest dialog shows text. */
    static boolean dialogShows(String text) {
        // Checks for null first, since no dialog may have been shown yet; the text must match a
        // view in the dialog exactly.
        return ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    static void settle() {
        // The condition never holds, so this waits out the whole second; the idle adds another
        // half second.
        Host.waitFor(() -> false, Duration.ofSeconds(1));
        Host.idle(Duration.ofMillis(500));
    }

    static String text(Activity screen, int id) {
        // The id must name a TextView on the screen, or the cast or the call fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The side-drawer row showing text. */
    static View row(Activity screen, String text) {
        // Searches only the navigation view, so same-text views elsewhere on the screen are never
        // returned.
        View found = find(screen.findViewById(R.id.nav_view), text);
        assertNotNull("no drawer row " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches when its
        // characters are equal; a partial match does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the first matching view in layout order wins, even
            // when later ones also match.
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // Null means no view under this one shows the text; row turns that into a failed
        // assertion.
        return null;
    }
}
