package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apphost.Host;

import java.time.Duration;

import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountTransactions;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditAccount;
import net.fensalix.fensalix.setting_service_provider.ActivityUploadImageSc;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** The doctor's and clinic's settings, each reached from the clinic dashboard's tiles as the seed doctor. */
public class ProviderSettingsTest extends AppTest {

    private Activity dashboard;

    @Before
    public void signInAsDoctor() {
        dashboard = signIn("09120000002");
        assertTrue(Host.waitFor(() -> ((ActivityDashboardSpClinic) dashboard).spStatus >= 6, WAIT));
    }

    /** Clicks a view and starts the screen it opens, keeping its controller (to resume it after a picker). */
    private static ActivityController<? extends Activity> open(Activity from, int id) {
        click(from, id);
        Intent[] next = new Intent[1];
        assertTrue("nothing opened", Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, WAIT));
        try {
            Class<? extends Activity> type =
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the screen shows the text. */
    private static void waitForText(Activity screen, String text) {
        if (!Host.waitFor(() -> Host.describe(screen).contains(text), WAIT)) {
            throw new AssertionError("no \"" + text + "\" in\n" + Host.describe(screen));
        }
    }

    /** Picks the row showing the text in the list picker (rows answer clicks on their text). */
    private static void pick(Activity picker, String text) {
        waitForText(picker, text);
        ListView list = picker.findViewById(R.id.app_inner);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.row_invoice_item_title_view);
            if (row.getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
    }

    /** Opens the list picker from a screen, picks the texts (a picker with one choice picks it itself), resumes the screen. */
    private static void choose(ActivityController<? extends Activity> from, int id, String... texts) {
        Activity picker = open(from.get(), id).get();
        Host.waitFor(() -> picker.isFinishing(), Duration.ofSeconds(3));
        for (String text : texts) {
            if (!picker.isFinishing()) {
                pick(picker, text);
            }
        }
        assertTrue(picker.isFinishing());
        from.pause().resume();
    }

    /** Answers the app's message dialog with its first button. */
    private static void answerDialog() {
        assertTrue("no dialog", Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.problemErrorDialogButton1).performClick();
    }

    /** Clicks a view of a list row as the list's adapter builds it (the row may lie below the screen). */
    private static void clickInRow(Activity screen, int listId, int position, int viewId) {
        ListView list = screen.findViewById(listId);
        list.getAdapter().getView(position, null, list).findViewById(viewId).performClick();
    }

    private static int rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void expertisePickedFromGroupsIsAddedToOwnList() {
        ActivityController<? extends Activity> list = open(dashboard, R.id.tile_job_groups);
        waitForText(list.get(), "General internal medicine");
        int before = rows(list.get(), R.id.GroupJobList);
        choose(list, R.id.AddJobGroupButton, "Dentistry", "Orthodontics");
        assertTrue(Host.waitFor(() -> rows(list.get(), R.id.GroupJobList) == before + 1, WAIT));
        // Removing it again (row button, then Yes) leaves the seed doctor as it was.
        clickInRow(list.get(), R.id.GroupJobList, before, R.id.row_job_group_action_button);
        answerDialog();
        assertTrue(Host.waitFor(() -> rows(list.get(), R.id.GroupJobList) == before, WAIT));
    }

    @Test
    public void serviceCentreEditedAndSavedReturnsToList() {
        Activity list = open(dashboard, R.id.tile_service_centers).get();
        waitForText(list, "Karimi Clinic");
        View row = ((ListView) list.findViewById(R.id.listViewRecord)).getChildAt(0);
        row.findViewById(R.id.extra_edit_layout).performClick();
        Activity editor = next();
        assertEquals("Karimi Clinic", ((TextView) editor.findViewById(R.id.edtServiceCenterName)).getText().toString());
        assertTrue(((TextView) editor.findViewById(R.id.edtCenterAddress)).getText().toString().startsWith("Valiasr St."));
        click(editor, R.id.btnSubmitChange);
        answerDialog();
        assertTrue(next() instanceof ActivityListServiceCenter);
    }

    @Test
    public void centreGalleryOpensUploadScreen() {
        Activity list = open(dashboard, R.id.tile_service_centers).get();
        waitForText(list, "Karimi Clinic");
        ((ListView) list.findViewById(R.id.listViewRecord)).getChildAt(0).findViewById(R.id.row_layout).performClick();
        Activity gallery = next();
        Host.waitFor(() -> false, Duration.ofSeconds(1));
        click(gallery, R.id.AddPhotoButton);
        Activity upload = next();
        assertTrue(upload instanceof ActivityUploadImageSc);
    }

    @Test
    public void sectionRenamedReturnsToList() {
        ActivityController<? extends Activity> list = open(dashboard, R.id.tile_sections);
        choose(list, R.id.SectionBox, "Karimi Clinic");
        waitForText(list.get(), "Internal medicine");
        ((ListView) list.get().findViewById(R.id.GroupJobList)).getChildAt(0)
                .findViewById(R.id.item_account_entry_extra_text).performClick();
        Activity editor = next();
        assertEquals("Internal medicine", ((TextView) editor.findViewById(R.id.edtAccessNo)).getText().toString());
        click(editor, R.id.btnSubmitChange);
        answerDialog();
        assertTrue(next() instanceof ActivityListSection);
    }

    @Test
    public void sectionProvidersListedAndAddSendsCode() {
        ActivityController<? extends Activity> list = open(dashboard, R.id.tile_service_providers);
        choose(list, R.id.btnAddReport, "Karimi Clinic", "Internal medicine");
        waitForText(list.get(), "Karimi");
        Activity inquiry = open(list.get(), R.id.btnAppBarYes).get();
        type(inquiry, R.id.input_address, "0045678911");
        type(inquiry, R.id.input_secretaryName, "09120000004");
        click(inquiry, R.id.text_secretaryInquiry);
        Activity activation = next();
        assertTrue(activation instanceof ActivityActivation);
        assertEquals("09120000004", activation.getIntent().getStringArrayExtra("ConfirmInquirySp")[0]);
        assertNotNull(ApiServer.lastCode("09120000004"));
    }

    @Test
    public void visitFeeAddedShowsInList() {
        Activity list = open(dashboard, R.id.tile_visit_fees).get();
        assertTrue(Host.waitFor(() -> rows(list, R.id.listViewRecord) > 0, WAIT));
        int before = rows(list, R.id.listViewRecord);
        ActivityController<? extends Activity> editor = open(list, R.id.btnAppBarYes);
        choose(editor, R.id.containerFeeGroup, "Karimi Clinic", "Internal medicine", "Reza Karimi");
        type(editor.get(), R.id.edtPay, "Home visit");
        type(editor.get(), R.id.edtFee, "400000");
        click(editor.get(), R.id.btnSubmit);
        answerDialog();
        Activity again = next();
        assertTrue(again instanceof ActivityListVisitFee);
        assertTrue(Host.waitFor(() -> rows(again, R.id.listViewRecord) == before + 1, WAIT));
        clickInRow(again, R.id.listViewRecord, before, R.id.row_job_group_action_button);
        answerDialog();
        assertTrue(Host.waitFor(() -> rows(again, R.id.listViewRecord) == before, WAIT));
    }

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
        secretaryInquiry("0011223340", "09120000019");
        answerDialog();
        assertTrue(next() instanceof ActivityListSecretary);
    }

    @Test
    public void secretaryWithBadNationalCodeIsRefused() {
        secretaryInquiry("0011223341", "09120000029");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Host.idle(Duration.ofSeconds(1));
        assertEquals(null, Host.nextStarted());
    }

    private ActivityController<? extends Activity> accountEditor(String nationalCode) {
        Activity list = open(dashboard, R.id.tile_accounts).get();
        waitForText(list, "Melli");
        ActivityController<? extends Activity> editor = open(list, R.id.AddJobGroupButton);
        choose(editor, R.id.containerList, "Karimi Clinic");
        choose(editor, R.id.containerType, "Mellat");
        type(editor.get(), R.id.edtName, nationalCode);
        type(editor.get(), R.id.edtPhoneNo, "Reza Karimi");
        type(editor.get(), R.id.edtEmail, "0301234567001");
        type(editor.get(), R.id.edtAddress, "6104331234567890");
        type(editor.get(), R.id.edtPostalCode, "120120000000301234567001");
        click(editor.get(), R.id.btnSubmitChange);
        return editor;
    }

    @Test
    public void bankAccountAddedReturnsToList() {
        accountEditor("0023456787");
        answerDialog();
        assertTrue(next() instanceof ActivityListAccount);
    }

    @Test
    public void bankAccountWithBadNationalCodeIsRefused() {
        accountEditor("0023456788");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        Host.idle(Duration.ofSeconds(1));
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void accountTransactionsOpenFromAccountRow() {
        Activity list = open(dashboard, R.id.tile_accounts).get();
        waitForText(list, "Melli");
        RecyclerView rows = list.findViewById(R.id.store_recycler_view);
        rows.getChildAt(0).findViewById(R.id.item_account_entry_price_text).performClick();
        Activity transactions = next();
        assertTrue(transactions instanceof ActivityListAccountTransactions);
    }

    @Test
    public void bankAccountEditedFromRowIsSaved() {
        Activity list = open(dashboard, R.id.tile_accounts).get();
        waitForText(list, "Melli");
        RecyclerView rows = list.findViewById(R.id.store_recycler_view);
        rows.getChildAt(0).findViewById(R.id.item_account_entry_extra_text).performClick();
        Activity editor = next();
        assertTrue(editor instanceof ActivityRecordEditAccount);
        assertEquals("0023456787", ((TextView) editor.findViewById(R.id.edtName)).getText().toString());
        click(editor, R.id.btnSubmitChange);
        answerDialog();
        assertTrue(next() instanceof ActivityListAccount);
    }
}
