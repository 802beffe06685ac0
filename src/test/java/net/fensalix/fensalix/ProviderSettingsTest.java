/*
 * Robolectric tests that drive the provider settings screens the way a doctor would, starting from
 * the clinic dashboard tiles. The @Before method signs in the seed doctor, and each test opens
 * screens through open(). open() clicks a view, takes the next started intent from Host and builds
 * that activity, so every started screen has to be consumed in order. The choose() helper runs the
 * app's list pickers and then pauses and resumes the calling screen. Results are checked in views,
 * dialogs and toasts, and also directly against the server through api() calls.
 */
package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import model.PermitItem;

import net.fensalix.fensalix.general.ActivityDateTime;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.service_provider.ActivityManageAdmission;
import net.fensalix.fensalix.setting_service_provider.ActivityGalleryServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountTransactions;
import net.fensalix.fensalix.setting_service_provider.ActivityListPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp;
import net.fensalix.fensalix.setting_service_provider.ActivityResultInquirySp;
import net.fensalix.fensalix.setting_service_provider.ActivityUploadImageSc;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The doctor's and clinic's settings, each reached from the clinic dashboard's tiles as the seed doctor. */
public class ProviderSettingsTest extends AppTest {

    /**
     * The current dashboard. It is set before each test and replaced by reopen() and by the
     * new-doctor test, and nextStep() reads its status from it.
     */
    private Activity dashboard;

    /**
     * Runs before every test. Some tests call it again after another user has signed in or after
     * data has changed, so that a fresh dashboard is loaded.
     */
    @Before
    public void signInAsDoctor() {
        // signIn gives back the dashboard activity. The wait that follows holds off until the
        // status reaches 6 and the progress panel is gone, so no load is still running when a test
        // starts.
        dashboard = signIn("09120000002");
        // The dashboard's last call (the centres, which pick the doctor's only section) has answered.
        assertTrue(Host.waitFor(() -> ((ActivityDashboardSpClinic) dashboard).spStatus >= 6
                && dashboard.findViewById(R.id.PROGRESS_panel).getVisibility() == View.GONE, WAIT));
    }

    /** Clicks a view and starts the screen it opens, keeping its controller (to resume it after a picker). */
    private static ActivityController<? extends Activity> open(Activity from, int id) {
        // The click has to come first, because the screen it opens is found by polling Host for
        // the next started intent.
        click(from, id);
        // The lambda can only capture effectively final locals, so a one-element array carries the
        // intent out of it.
        Intent[] next = new Intent[1];
        // Host.nextStarted consumes the intent, so a later next() will not see this screen again.
        assertTrue("nothing opened", Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, WAIT));
        try {
            // The activity class is resolved from the intent's component name. asSubclass fails if
            // that class is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the screen through create, start and resume with the real intent. The
            // controller is returned so callers can pause and resume the screen later.
            return Robolectric.buildActivity(type, next[0]).setup();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception, because an intent naming an unknown class cannot
            // continue the test.
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the screen shows the text. */
    private static void waitForText(Activity screen, String text) {
        // The text is matched against Host.describe's rendering of the screen, and the same
        // rendering goes into the failure message.
        if (!Host.waitFor(() -> Host.describe(screen).contains(text), WAIT)) {
            throw new AssertionError("no \"" + text + "\" in\n" + Host.describe(screen));
        }
    }

    /** Picks the row showing the text in the list picker (rows answer clicks on their text). */
    private static void pick(Activity picker, String text) {
        // Waiting for the text first makes sure the rows have been laid out before they are
        // searched.
        waitForText(picker, text);
        // Only the ListView's laid-out children are searched. A row below the screen is not found,
        // nothing is clicked, and the assert in choose() then fails.
        ListView list = picker.findViewById(R.id.app_inner);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The click goes to each row's title view, because in these pickers the rows answer
            // clicks on their text.
            TextView row = list.getChildAt(i).findViewById(R.id.row_invoice_item_title_view);
            if (row.getText().toString().equals(text)) {
                // With duplicate texts, the first laid-out match is the one clicked.
                row.performClick();
                return;
            }
        }
    }

    /** Opens the list picker from a screen, picks the texts (a picker with one choice picks it itself), resumes the screen. */
    private static void choose(ActivityController<? extends Activity> from, int id, String... texts) {
        // The picker is opened from the calling screen's current activity.
        Activity picker = open(from.get(), id).get();
        // Gives the picker up to three seconds to finish on its own, as it does when it has one
        // choice. A timeout is not a failure here, because the loop below then picks by hand.
        Host.waitFor(() -> picker.isFinishing(), Duration.ofSeconds(3));
        // Texts go through the picker's levels in order, for example centre, then section, then
        // provider.
        for (String text : texts) {
            // Once the picker is finishing, any remaining texts are skipped instead of being
            // searched for.
            if (!picker.isFinishing()) {
                pick(picker, text);
            }
        }
        // Every call has to end with the picker closed, whether it picked by itself or by clicks.
        assertTrue(picker.isFinishing());
        // Takes the calling screen through pause and resume, as returning from the picker would.
        from.pause().resume();
    }

    /** Answers the app's message dialog with its first button. */
    private static void answerDialog() {
        // Polls until some dialog exists and is showing. A dialog that was created but dismissed
        // does not count.
        assertTrue("no dialog", Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The app's message dialog layout puts its confirming button (Yes or OK) at this id.
        dialog.findViewById(R.id.problemErrorDialogButton1).performClick();
    }

    /** Clicks a view of a list row as the list's adapter builds it (the row may lie below the screen). */
    private static void clickInRow(Activity screen, int listId, int position, int viewId) {
        // The ListView is looked up by id and the row is built through its adapter.
        ListView list = screen.findViewById(listId);
        // Passing a null convertView makes the adapter build a fresh row for the position. That
        // reaches rows that are not laid out, and the listener still runs on the detached view.
        list.getAdapter().getView(position, null, list).findViewById(viewId).performClick();
    }

    /** Answers the image chooser the screen opened with a small picture, as the gallery would. */
    private static void pickPhoto(Activity screen) {
        // The chooser must be the next started intent, and reading it consumes it.
        Intent chooser = Host.nextStarted();
        assertNotNull("no image chooser", chooser);
        // A fixed content URI, whose bytes are supplied through the shadow content resolver below.
        Uri uri = Uri.parse("content://media/external/images/media/41");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Compresses an 8 by 8 bitmap to PNG in memory, so the screen decodes a real image rather
        // than empty bytes.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The stream is a single ByteArrayInputStream, so the bytes can be read from it once.
        Shadows.shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the URI as data, in answer to the chooser intent the screen
        // started.
        Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows below the screen are
     * counted too.
     */
    private static int rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        // Before the screen has set an adapter, the count is zero. Tests that need to tell "not
        // loaded" from "empty" wait for the adapter first.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /**
     * Adding an expertise appends one row, at index before. Removing that row brings the count
     * back to what it was.
     */
    @Test
    public void expertisePickedFromGroupsIsAddedToOwnList() {
        // The controller is kept, because choose() has to resume this list after the picker.
        ActivityController<? extends Activity> list = open(dashboard, R.id.tile_job_groups);
        waitForText(list.get(), "General internal medicine");
        // Counted once the seed expertise shows, so the later comparisons start from the loaded
        // list.
        int before = rows(list.get(), R.id.GroupJobList);
        // Two picker levels: the group, then an expertise inside it.
        choose(list, R.id.AddJobGroupButton, "Dentistry", "Orthodontics");
        // The new row is expected at the end, which is why the removal below targets position
        // before.
        assertTrue(Host.waitFor(() -> rows(list.get(), R.id.GroupJobList) == before + 1, WAIT));
        // Removing it again (row button, then Yes) leaves the seed doctor as it was.
        clickInRow(list.get(), R.id.GroupJobList, before, R.id.row_job_group_action_button);
        // Answers Yes to the removal question.
        answerDialog();
        // The count falls back only after the server answers and the list reloads.
        assertTrue(Host.waitFor(() -> rows(list.get(), R.id.GroupJobList) == before, WAIT));
    }

    /**
     * Editing a centre and saving it unchanged confirms with a dialog and then starts the centre
     * list again.
     */
    @Test
    public void serviceCentreEditedAndSavedReturnsToList() {
        Activity list = open(dashboard, R.id.tile_service_centers).get();
        waitForText(list, "Karimi Clinic");
        // The seed clinic is the list's first laid-out row.
        View row = ((ListView) list.findViewById(R.id.listViewRecord)).getChildAt(0);
        row.findViewById(R.id.extra_edit_layout).performClick();
        // next() takes the screen started by the row's edit area.
        Activity editor = next();
        // The editor is prefilled from the chosen row: the name exactly, and the address by its
        // prefix.
        assertEquals("Karimi Clinic", ((TextView) editor.findViewById(R.id.edtServiceCenterName)).getText().toString());
        assertTrue(((TextView) editor.findViewById(R.id.edtCenterAddress)).getText().toString().startsWith("Valiasr St."));
        // Submits the prefilled values unchanged.
        click(editor, R.id.btnSubmitChange);
        answerDialog();
        // After the dialog is answered, the screen started next is the centre list.
        assertTrue(next() instanceof ActivityListServiceCenter);
    }

    /**
     * A photo uploaded for a centre shows up both on the server and in the gallery screen.
     */
    @Test
    public void centrePhotoUploadedFromGalleryIsStored() throws JSONException {
        Activity list = open(dashboard, R.id.tile_service_centers).get();
        waitForText(list, "Karimi Clinic");
        ((ListView) list.findViewById(R.id.listViewRecord)).getChildAt(0).findViewById(R.id.row_layout).performClick();
        // Clicking the row itself, rather than its edit area, opens the centre's gallery.
        ActivityGalleryServiceCenter gallery = (ActivityGalleryServiceCenter) next();
        // The gallery's first info entry is used as the centre id in the images URL.
        String images = "api/ServiceCenters/Images/Base64/" + gallery.serviceCenterInfo[0];
        // A null answer counts as no images. Otherwise the JSON array's length gives the starting
        // count.
        int before = api("GET", images, null) == null ? 0 : new JSONArray(api("GET", images, null)).length();
        click(gallery, R.id.AddPhotoButton);
        Activity upload = next();
        assertTrue(upload instanceof ActivityUploadImageSc);
        click(upload, R.id.button_addImage);
        // Must come after the add-image click, because that click starts the chooser which
        // pickPhoto answers.
        pickPhoto(upload);
        type(upload, R.id.input_image_description, "Waiting room");
        click(upload, R.id.text_uploadPhoto);
        // The upload screen finishing is the sign that the upload call has ended.
        assertTrue(Host.waitFor(upload::isFinishing, WAIT));
        JSONArray stored = new JSONArray(api("GET", images, null));
        // Exactly one image is added, and it sits at index before, so its description can be read
        // there.
        assertEquals(before + 1, stored.length());
        assertEquals("Waiting room", stored.getJSONObject(before).getString("Description"));
        // Resuming the gallery makes it load again, and its images list should then hold one more
        // entry.
        resume(gallery);
        assertTrue(Host.waitFor(() -> gallery.images.size() == before + 1, WAIT));
    }

    /**
     * Sections are listed per centre, so the centre picker has to run before any section shows.
     */
    @Test
    public void sectionRenamedReturnsToList() {
        ActivityController<? extends Activity> list = open(dashboard, R.id.tile_sections);
        choose(list, R.id.SectionBox, "Karimi Clinic");
        waitForText(list.get(), "Internal medicine");
        ((ListView) list.get().findViewById(R.id.GroupJobList)).getChildAt(0)
                .findViewById(R.id.item_account_entry_extra_text).performClick();
        // The row's extra text opens the section editor.
        Activity editor = next();
        // The editor holds the section's name in this view.
        assertEquals("Internal medicine", ((TextView) editor.findViewById(R.id.edtAccessNo)).getText().toString());
        click(editor, R.id.btnSubmitChange);
        answerDialog();
        // After confirming, the screen started next is the section list.
        assertTrue(next() instanceof ActivityListSection);
    }

    /** Saves a new section of the centre with the editor the sections tile's list opens; gives the editor. */
    private Activity saveSection(String centre, String name) {
        // Opens the sections list and, from it, the add button's editor. The list's own controller
        // is not kept.
        ActivityController<? extends Activity> editor = open(open(dashboard, R.id.tile_sections).get(), R.id.AddJobGroupButton);
        // The new section's centre is picked in the editor's own picker.
        choose(editor, R.id.containerList, centre);
        type(editor.get(), R.id.edtAccessNo, name);
        click(editor.get(), R.id.btnSubmitChange);
        // Returns right after submitting. Callers wait for the server's answer themselves, either
        // a dialog or a refusal text.
        return editor.get();
    }

    /** A new section named like one of the clinic's is refused (409) with the app's text for it. */
    @Test
    public void sectionWithATakenNameIsRefused() {
        // The expected text is read through the editor's resources, so the assertion follows the
        // app's own string.
        String taken = saveSection("Karimi Clinic", "Internal medicine").getString(R.string.error_section_exists);
        // findText searches the dialog's whole view tree, whatever layout the refusal dialog uses.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), taken) != null, WAIT));
    }

    /**
     * Providers are listed per centre and section. Adding one sends a code to the mobile number
     * and moves to activation with no dialog in between.
     */
    @Test
    public void sectionProvidersListedAndAddSendsCode() {
        ActivityController<? extends Activity> list = open(dashboard, R.id.tile_service_providers);
        // Two levels: the centre, then the section.
        choose(list, R.id.btnAddReport, "Karimi Clinic", "Internal medicine");
        waitForText(list.get(), "Karimi");
        // The app bar's button opens the inquiry screen.
        Activity inquiry = open(list.get(), R.id.btnAppBarYes).get();
        type(inquiry, R.id.input_address, "0045678911");
        type(inquiry, R.id.input_secretaryName, "09120000004");
        click(inquiry, R.id.text_secretaryInquiry);
        // Unlike the permits-tile flow, no dialog comes before the activation screen.
        Activity activation = next();
        assertTrue(activation instanceof ActivityActivation);
        // The activation screen receives the mobile number as the first element of the
        // ConfirmInquirySp string array extra.
        assertEquals("09120000004", activation.getIntent().getStringArrayExtra("ConfirmInquirySp")[0]);
        // The server records a code for that number only if the app actually asked for one.
        assertNotNull(ApiServer.lastCode("09120000004"));
    }

    /** Adds a visit fee for the seed doctor with the editor the fee list opens; gives the list shown after saving. */
    private static Activity addVisitFee(Activity list, String title, String fee) {
        // The fee editor opens from the app bar's button on the fee list.
        ActivityController<? extends Activity> editor = open(list, R.id.btnAppBarYes);
        // Three picker levels, in order: centre, section, provider.
        choose(editor, R.id.containerFeeGroup, "Karimi Clinic", "Internal medicine", "Reza Karimi");
        type(editor.get(), R.id.edtPay, title);
        type(editor.get(), R.id.edtFee, fee);
        // Submits the title and the fee amount typed above.
        click(editor.get(), R.id.btnSubmit);
        answerDialog();
        // After saving, the list starts again as a new screen, which is why the caller gets this
        // activity and not the one it passed in.
        Activity again = next();
        assertTrue(again instanceof ActivityListVisitFee);
        return again;
    }

    /**
     * Chooses a pick whose list is empty while the list shows the last pick's rows. Once the screen's list (given by
     * loaded) is replaced in the background, and before its answer is handled, lays the list shown out, then waits for
     * it to show no row.
     */
    private static void chooseOneWithNoRow(ActivityController<? extends Activity> list, int id, String text, int listId,
            java.util.function.Supplier<Object> loaded) throws InterruptedException {
        // Keeps the reference to the list object the screen currently holds.
        Object shown = loaded.get();
        // Picking the new choice starts the screen's background load.
        choose(list, id, text);
        // Compares by identity, so the loop ends only once the field holds a new object. It gives
        // up quietly after WAIT and checks every 5 ms.
        for (long end = System.nanoTime() + WAIT.toNanos(); loaded.get() == shown && System.nanoTime() < end; ) {
            Thread.sleep(5);
        }
        // Right after the swap, the shown list is measured and laid out at a fixed 1080 by 1920
        // pixels. That forces it to read its adapter between the swap and the handling of the
        // answer.
        ListView rows = list.get().findViewById(listId);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // After the answer is handled, the adapter must report no rows.
        assertTrue(Host.waitFor(() -> rows(list.get(), listId) == 0, WAIT));
    }

    /**
     * A fee added through the editor appears as one more row, and removing it restores the count.
     */
    @Test
    public void visitFeeAddedShowsInList() {
        Activity list = open(dashboard, R.id.tile_visit_fees).get();
        // Waits for the seed fees, so before is not read from a list that has not loaded.
        assertTrue(Host.waitFor(() -> rows(list, R.id.listViewRecord) > 0, WAIT));
        int before = rows(list, R.id.listViewRecord);
        Activity again = addVisitFee(list, "Home visit", "400000");
        assertTrue(Host.waitFor(() -> rows(again, R.id.listViewRecord) == before + 1, WAIT));
        // The new fee is the row at index before, built through the adapter in case it lies below
        // the screen.
        clickInRow(again, R.id.listViewRecord, before, R.id.row_job_group_action_button);
        answerDialog();
        assertTrue(Host.waitFor(() -> rows(again, R.id.listViewRecord) == before, WAIT));
    }

    /**
     * A section with no fees picked after one with two empties the list; while its fees load, a layout of
     * the list shown reads the rows it counts (IndexOutOfBounds when the rows read the list just loaded).
     */
    @Test
    public void visitFeesOfASectionWithNonePickedAfterOneWithTwo() throws Exception {
        // Creates a second section through the API and takes its id from the answer, so the
        // finally block can delete it.
        long section = new JSONObject(api("POST", "api/Sections", "{\"ID\":1,\"Name\":\"Cardiology\"}")).getLong("ID");
        // The finally block deletes the section even when an assertion fails, so later tests see
        // the seed sections.
        try {
            // Signs in again so the dashboard, and the screens it opens, load with the new
            // section.
            signInAsDoctor();
            ActivityController<? extends Activity> list = open(dashboard, R.id.tile_visit_fees);
            // The seed section, which has at least two fees.
            choose(list, R.id.containerFeeGroup, "Internal medicine");
            assertTrue(Host.waitFor(() -> rows(list.get(), R.id.listViewRecord) >= 2, WAIT));
            // Its items field is the list object that chooseOneWithNoRow watches for replacement.
            ActivityListVisitFee fees = (ActivityListVisitFee) list.get();
            // The new section has no fees, so the list has to go from two or more rows to none.
            chooseOneWithNoRow(list, R.id.containerFeeGroup, "Cardiology", R.id.listViewRecord, () -> fees.items);
        } finally {
            // Runs on both success and failure.
            api("DELETE", "api/Sections/" + section, null);
        }
    }

    /**
     * A centre with no section picked after one with a section empties the sections list; while they load,
     * a layout of the list shown reads the rows it counts (IndexOutOfBounds when the rows read the list just loaded).
     */
    @Test
    public void sectionsOfACentreWithNonePickedAfterOneWithOne() throws Exception {
        // The centre below is posted while this second provider is the one signed in.
        signIn("09120000004");
        // A new centre with no sections.
        api("POST", "api/ServiceCenters", "{\"Name\":\"Moradi Annex\",\"Address\":\"Hafez St. 3\",\"CityID\":3}");
        // Signs in again so the dashboard loads with the new centre.
        Activity dash = signIn("09120000004");
        // This provider's dashboard is waited on until status 4 rather than 6.
        assertTrue(Host.waitFor(() -> ((ActivityDashboardSpClinic) dash).spStatus >= 4, WAIT));
        ActivityController<? extends Activity> list = open(dash, R.id.tile_sections);
        choose(list, R.id.SectionBox, "Moradi Dental");
        // The existing centre has exactly one section.
        assertTrue(Host.waitFor(() -> rows(list.get(), R.id.GroupJobList) == 1, WAIT));
        ActivityListSection sections = (ActivityListSection) list.get();
        // Switching to the new centre empties the list while its sections load.
        chooseOneWithNoRow(list, R.id.SectionBox, "Moradi Annex", R.id.GroupJobList, () -> sections.sections);
    }

    /**
     * Runs at 360 by 740 dp.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp") // at the default screen size the patient's category grid gets no height
    public void visitFeeAddedHereIsOfferedToPatientWhoReserves() {
        Activity list = open(dashboard, R.id.tile_visit_fees).get();
        assertTrue(Host.waitFor(() -> rows(list, R.id.listViewRecord) > 0, WAIT));
        // The returned list is not used. The fee only has to exist on the server.
        addVisitFee(list, "Night visit", "250000");
        // Switches to the patient account.
        Activity home = signIn("09120000001");
        // The first category on the patient dashboard.
        tap(recyclerRow(home, R.id.list_dashboard, 0));
        Activity doctors = next();
        // The first doctor's more link opens that doctor's slots.
        recyclerRow(doctors, R.id.rvListTariffs, 0).findViewById(R.id.txt_more).performClick();
        Activity slots = next();
        // Tapping the first slot opens fee selection.
        tap(recyclerRow(slots, R.id.rvListTariffs, 0));
        Activity fees = next();
        assertTrue(fees instanceof ActivityListSelectVisitFee);
        recyclerRow(fees, R.id.rvListTariffs, 1);
        // The fee the doctor added here must be among those offered to the patient.
        waitForText(fees, "Night visit");
    }

    @Test
    public void providerInquiryShowsNameThenSendsCode() {
        // The permits tile, which leads to the list of all providers.
        click(dashboard, R.id.tile_permits);
        Activity permits = next();
        // Clicks the entry whose text is the app's own string.
        clickText(permits, permits.getString(R.string.all_service_providers));
        Activity list = next();
        // The floating button opens the inquiry screen.
        click(list, R.id.fab);
        Activity inquiry = next();
        assertTrue(inquiry instanceof ActivityRecordSecretaryInquirySp);
        type(inquiry, R.id.input_address, "0045678911");
        type(inquiry, R.id.input_secretaryName, "09120000004");
        click(inquiry, R.id.text_secretaryInquiry);
        // Here a dialog comes before the result screen, unlike the flow from the providers tile.
        answerDialog();
        Activity result = next();
        assertTrue(result instanceof ActivityResultInquirySp);
        // The result screen shows the name that the inquiry found.
        assertEquals("Ali Moradi", ((TextView) result.findViewById(R.id.text_resultDetail)).getText().toString());
        // Confirming the result sends the code and starts activation.
        click(result, R.id.text_resultInquiry);
        Activity activation = next();
        assertTrue(activation instanceof ActivityActivation);
        assertNotNull(ApiServer.lastCode("09120000004"));
    }

    /**
     * Opens the secretaries list, waits for the seed secretary, then fills in and submits the
     * inquiry. It returns without waiting for the answer, so callers check either a dialog or
     * navigation.
     */
    private Activity secretaryInquiry(String nationalCode, String mobile) {
        Activity list = open(dashboard, R.id.tile_secretaries).get();
        waitForText(list, "Mina Rahimi");
        Activity inquiry = open(list, R.id.AddJobGroupButton).get();
        type(inquiry, R.id.input_address, nationalCode);
        type(inquiry, R.id.input_secretaryName, mobile);
        click(inquiry, R.id.text_secretaryInquiry);
        return inquiry;
    }

    @Test
    public void secretaryRegisteredReturnsToList() {
        // The accepted pair of codes.
        secretaryInquiry("0011223340", "09120000019");
        // Answering the dialog returns to the secretary list.
        answerDialog();
        assertTrue(next() instanceof ActivityListSecretary);
    }

    @Test
    public void secretaryWithBadNationalCodeIsRefused() {
        // This national code is refused.
        secretaryInquiry("0011223341", "09120000029");
        // A refusal shows an AlertDialog rather than the app's message dialog that answerDialog()
        // clicks.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Gives the app a second, then checks that no screen was started.
        Host.idle(Duration.ofSeconds(1));
        assertEquals(null, Host.nextStarted());
    }

    /**
     * Opens the add-account editor, fills it and submits. It returns the editor without waiting
     * for the server.
     */
    private ActivityController<? extends Activity> accountEditor(String centre, String nationalCode) {
        Activity list = open(dashboard, R.id.tile_accounts).get();
        // Waits until the list's progress view is no longer visible, so the add button is used
        // only after the list has loaded.
        assertTrue(Host.waitFor(() -> list.findViewById(R.id.progress_inter_searchPost).getVisibility() != View.VISIBLE, WAIT));
        ActivityController<? extends Activity> editor = open(list, R.id.AddJobGroupButton);
        // Picks the centre first, then the bank.
        choose(editor, R.id.containerList, centre);
        choose(editor, R.id.containerType, "Mellat");
        // Values are put in by view id. The account-edit test reads this same view back as the
        // national code.
        type(editor.get(), R.id.edtName, nationalCode);
        type(editor.get(), R.id.edtPhoneNo, "Reza Karimi");
        type(editor.get(), R.id.edtEmail, "0301234567001");
        type(editor.get(), R.id.edtAddress, "6104331234567890");
        type(editor.get(), R.id.edtPostalCode, "120120000000301234567001");
        // Submitting leaves the answer, either a dialog or a refusal, for the caller to check.
        click(editor.get(), R.id.btnSubmitChange);
        return editor;
    }

    @Test
    public void bankAccountAddedReturnsToList() {
        // Answering the dialog returns to the account list.
        accountEditor("Karimi Clinic", "0023456787");
        answerDialog();
        assertTrue(next() instanceof ActivityListAccount);
    }

    @Test
    public void bankAccountWithBadNationalCodeIsRefused() {
        // This national code is refused. The refusal shows as an AlertDialog, and no screen
        // starts.
        accountEditor("Karimi Clinic", "0023456788");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        Host.idle(Duration.ofSeconds(1));
        assertEquals(null, Host.nextStarted());
    }

    /** The patient reserves the doctor's first free slot with his first fee and pays from credit (as the app calls). */
    private static void patientPaysForASlot() throws JSONException {
        // The calls below are made through the API while the patient is signed in.
        signIn("09120000001");
        releaseUnpaidHolds();
        // The first slot in the patient's list of admissions.
        long slot = new JSONArray(api("GET", "api/Admissions/ListforUser/1/1/1", null)).getJSONObject(0).getLong("ID");
        // The first fee of the section.
        long fee = new JSONArray(api("GET", "api/VisitFees/Section/1/1", null)).getJSONObject(0).getLong("ID");
        // Reserving sends the slot id and an array with the one fee id. The answer's ID is then
        // used for payment.
        JSONObject factor = new JSONObject(api("PUT", "api/Admissions/TempReserved", "{\"id\":" + slot + ",\"VisitFeeID\":[" + fee + "]}"));
        // Payment from credit has to give back an answer.
        assertNotNull(api("GET", "api/Admissions/PayByCredit-v1/" + factor.getLong("ID"), null));
    }

    @Test
    public void accountTransactionsShowTodaysPaymentAndNoneForAnEmptyRange() throws JSONException {
        // The payment must exist before the doctor's transactions are read.
        patientPaysForASlot();
        // Signs the doctor in again, which also replaces the dashboard.
        signInAsDoctor();
        Activity list = open(dashboard, R.id.tile_accounts).get();
        waitForText(list, "Melli");
        RecyclerView rows = list.findViewById(R.id.store_recycler_view);
        // The row's price text opens the account's transactions.
        rows.getChildAt(0).findViewById(R.id.item_account_entry_price_text).performClick();
        Activity transactions = next();
        assertTrue(transactions instanceof ActivityListAccountTransactions);
        // The range opens as today to today.
        assertEquals(Global.sessionState.title, ((TextView) transactions.findViewById(R.id.PrimaryText)).getText().toString());
        // The rows come from the server after the screen opens, so they are waited for.
        assertTrue(Host.waitFor(() -> rows(transactions, R.id.GroupJobList) > 0, WAIT));
        // The paying patient appears among the transactions.
        waitForText(transactions, "Sara Ahmadi");
        // A day a year ahead has no payments: the list empties and says nothing was found.
        ProviderAdmissionsTest.pick(transactions, R.id.StartDateLayout, 1, 0, 0);
        // Both dates are set through ProviderAdmissionsTest's date picker helper before filtering.
        ProviderAdmissionsTest.pick(transactions, R.id.EndDateLayout, 0, 0, 0);
        click(transactions, R.id.FilterButton);
        String none = transactions.getString(R.string.error_not_found);
        // An empty result is reported by a toast carrying the app's not-found text.
        assertTrue(Host.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // Gives the list a second to settle before checking that it is empty.
        Host.idle(Duration.ofSeconds(1));
        assertEquals(0, rows(transactions, R.id.GroupJobList));
    }

    @Test
    public void bankAccountEditedFromRowIsSaved() {
        Activity list = open(dashboard, R.id.tile_accounts).get();
        waitForText(list, "Melli");
        RecyclerView rows = list.findViewById(R.id.store_recycler_view);
        // The extra text opens the editor, unlike the price text, which opens transactions.
        rows.getChildAt(0).findViewById(R.id.item_account_entry_extra_text).performClick();
        Activity editor = next();
        assertTrue(editor instanceof ActivityRecordEditAccount);
        // The editor is prefilled with the stored national code.
        assertEquals("0023456787", ((TextView) editor.findViewById(R.id.edtName)).getText().toString());
        // Saving the values unchanged confirms with a dialog and then returns to the account list.
        click(editor, R.id.btnSubmitChange);
        answerDialog();
        assertTrue(next() instanceof ActivityListAccount);
    }

    /** Adds a permit with a photo with the editor the permit list opens; gives the list shown after saving. */
    private static Activity addPermit(Activity list, String code) {
        // The permit editor opens from the list's add button.
        ActivityController<? extends Activity> editor = open(list, R.id.AddJobGroupButton);
        choose(editor, R.id.containerAppLetter, "Ministry of Health");
        type(editor.get(), R.id.edtPermitNo, code);
        // The image view starts the chooser that pickPhoto answers next.
        click(editor.get(), R.id.imgApplicationLetter);
        pickPhoto(editor.get());
        click(editor.get(), R.id.btnSubmit);
        // The confirmation has to be answered before the list starts again.
        answerDialog();
        Activity again = next();
        assertTrue(again instanceof ActivityListPermit);
        return again;
    }

    @Test
    public void permitAddedWithPhotoThenDeleted() {
        Activity list = open(dashboard, R.id.tile_permit_list).get();
        assertTrue(list instanceof ActivityListPermit);
        ListView rows = list.findViewById(R.id.GroupJobList);
        // A null adapter counts as zero rows, so the test waits for the adapter before taking the
        // count.
        assertTrue(Host.waitFor(() -> rows.getAdapter() != null, WAIT));
        int before = rows(list, R.id.GroupJobList);
        Activity again = addPermit(list, "HP-4711");
        assertTrue(Host.waitFor(() -> rows(again, R.id.GroupJobList) == before + 1, WAIT));
        // The new permit sits at index before and carries its image.
        assertNotNull(((PermitItem) ((ActivityListPermit) again).permits.get(before)).image);
        // The row's secondary button asks whether to delete the permit.
        clickInRow(again, R.id.GroupJobList, before, R.id.btn_secondary);
        // the question names the permit: its issuer, then its number
        assertEquals("Ministry of Health\n" + app.text2.ApiDateUtils.toPersianDigits("HP-4711"), ((TextView)
                ShadowDialog.getLatestDialog().findViewById(R.id.problemErrorDialogMsgText)).getText().toString());
        // Answers Yes to the delete question.
        answerDialog();
        assertTrue(Host.waitFor(() -> rows(again, R.id.GroupJobList) == before, WAIT));
    }

    @Test
    public void permitWithoutPhotoIsRefused() {
        Activity list = open(dashboard, R.id.tile_permit_list).get();
        ActivityController<? extends Activity> editor = open(list, R.id.AddJobGroupButton);
        choose(editor, R.id.containerAppLetter, "Ministry of Health");
        type(editor.get(), R.id.edtPermitNo, "HP-4712");
        click(editor.get(), R.id.btnSubmit);
        // The refusal uses the app's message dialog.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.problemErrorDialogMsgText);
        // The message is the app's image-required string.
        assertEquals(editor.get().getString(R.string.error_permit_image_required), message.getText().toString());
        // No screen is started after the refusal.
        Host.idle(Duration.ofSeconds(1));
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void permitStartDateReachesLastYearsLastMonthButNotPastToday() {
        Activity list = open(dashboard, R.id.tile_permit_list).get();
        // Opens the permit editor and taps its start date, which starts the date picker.
        click(open(list, R.id.AddJobGroupButton).get(), R.id.containerStartDate);
        // The picker's start fields are what the checks below compare against.
        ActivityDateTime picker = (ActivityDateTime) next();
        // In the year before, the month can be turned up to 12.
        ProviderAdmissionsTest.turn(picker.yearPicker, picker.startYear - 1);
        ProviderAdmissionsTest.turn(picker.monthPicker, 12);
        assertEquals(12, picker.monthPicker.getValue());
        // Back in the start year, the month's maximum becomes startMonth and the day's maximum
        // becomes startDay. For example, with a start of month 4, day 10, the maximums are 4 and
        // 10.
        ProviderAdmissionsTest.turn(picker.yearPicker, picker.startYear);
        assertEquals(picker.startMonth, picker.monthPicker.getMaxValue());
        assertEquals(picker.startDay, picker.dayPicker.getMaxValue());
    }

    @Test
    public void permitWhoseEndDateWasClearedIsRefused() throws JSONException {
        // The permit count on the server before anything is submitted.
        int before = new JSONArray(api("GET", "api/Permits", null)).length();
        Activity list = open(dashboard, R.id.tile_permit_list).get();
        ActivityController<? extends Activity> editor = open(list, R.id.AddJobGroupButton);
        choose(editor, R.id.containerAppLetter, "Ministry of Health");
        type(editor.get(), R.id.edtPermitNo, "HP-4713");
        click(editor.get(), R.id.imgApplicationLetter);
        pickPhoto(editor.get());
        // A new start date empties the end date; the form waits for one.
        ProviderAdmissionsTest.pick(editor.get(), R.id.containerStartDate, 0, 0, 0);
        // Submits with the end date empty.
        click(editor.get(), R.id.btnSubmit);
        // Gives any request a second to show up.
        Host.idle(Duration.ofSeconds(1));
        // Nothing is sent: no server answer to show, no list to go back to.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // No screen is started.
        assertEquals(null, Host.nextStarted());
        // The server's permit count is unchanged, so nothing was stored.
        assertEquals(before, new JSONArray(api("GET", "api/Permits", null)).length());
    }

    /** The dashboard, as it starts, says the doctor's next step; he closes the message. */
    private void nextStep(int status, int message) {
        // The expected text comes from the dashboard's resources.
        String text = dashboard.getString(message);
        // Waits for a showing dialog whose view tree contains that text.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, WAIT));
        // Closes the message with its first button.
        answerDialog();
        // The status has to match the step the message named.
        assertEquals(status, ((ActivityDashboardSpClinic) dashboard).spStatus);
    }

    /** Opens the app again: the dashboard asks the doctor's status only as it starts. */
    private void reopen() {
        // Launches the app again. The first screen started is passed over, and the second becomes
        // the dashboard.
        Host.launch();
        next();
        dashboard = next();
    }

    /**
     * A new doctor goes from sign-up to the admissions tile, each step on the tile his status opens, as
     * the dashboard's message says (the stand-in approves a permit as it is stored); his one centre, section and
     * provider pick themselves.
     */
    @Test
    public void newDoctorGoesFromSignUpToAdmissions() {
        // A freshly signed-up doctor, whose dashboard becomes the current one.
        dashboard = SignInTest.newDoctor();
        // Status 0 comes with the no-expertise message.
        nextStep(0, R.string.msg_sp_status_no_expertise);
        ActivityController<? extends Activity> expertises = open(dashboard, R.id.tile_job_groups);
        choose(expertises, R.id.AddJobGroupButton, "Dentistry", "Orthodontics");
        // Exactly one expertise row after the two-level pick.
        assertTrue(Host.waitFor(() -> rows(expertises.get(), R.id.GroupJobList) == 1, WAIT));
        // Reopens the app, because status is read only when the dashboard starts.
        reopen();
        // Status 1 asks for a permit.
        nextStep(1, R.string.msg_sp_status_no_permit);
        addPermit(open(dashboard, R.id.tile_permit_list).get(), "HP-4714");
        reopen();
        // After the permit is stored, status goes straight from 1 to 3 and asks for a centre.
        nextStep(3, R.string.msg_sp_status_no_center);
        // Opens the centre list, then its app bar button for a new centre.
        Activity centre = open(open(dashboard, R.id.tile_service_centers).get(), R.id.btnAppBarYes).get();
        // Picks a city in the centre form's city container.
        SignInTest.pickCity(centre, R.id.containerSection);
        // Sets the centre's location in the map container from a latitude and longitude.
        pickLocation(centre, R.id.container, 35.8, 51.43);
        type(centre, R.id.edtServiceCenterName, "Tajrish Clinic");
        type(centre, R.id.edtCenterAddress, "Tajrish Sq. 5");
        // Saving confirms with a dialog and then starts the centre list.
        click(centre, R.id.btnSubmitChange);
        answerDialog();
        assertTrue(next() instanceof ActivityListServiceCenter);
        reopen();
        // Status 4 is paired with the update-required message text.
        nextStep(4, R.string.msg_update_required);
        // The one new centre gets one section, and its dialog is answered here.
        saveSection("Tajrish Clinic", "General");
        answerDialog();
        assertTrue(next() instanceof ActivityListSection);
        // Status 4 still opens the fee list.
        addVisitFee(open(dashboard, R.id.tile_visit_fees).get(), "Visit", "200000");
        reopen();
        // Status 5 is paired with the update-available message text.
        nextStep(5, R.string.msg_update_available);
        // The account is tied to the new centre.
        accountEditor("Tajrish Clinic", "0023456787");
        answerDialog();
        assertTrue(next() instanceof ActivityListAccount);
        reopen();
        // Status 6 comes with no message to close, so the status is polled directly.
        assertTrue(Host.waitFor(() -> ((ActivityDashboardSpClinic) dashboard).spStatus == 6, WAIT));
        // At status 6 the admissions tile opens the admissions screen.
        click(dashboard, R.id.tile_manage_admissions);
        assertTrue(next() instanceof ActivityManageAdmission);
    }
}
