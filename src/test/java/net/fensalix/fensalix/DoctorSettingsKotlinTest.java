package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.register.ProvinceDialog;
import apphost.Host;

import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The doctor's Kotlin settings lists. From the app's start the doctor opens the permits
 * list from the clinic dashboard's permits tile; its side drawer lists the other settings screens.
 * The seed doctor has one service centre, section and provider, so each picker takes it at once.
 */
public class DoctorSettingsKotlinTest extends AppTest {

    private static final String DOCTOR = "09120000002";
    /** The second seed doctor: the tests that add or remove records use his clinic. */
    private static final String DOCTOR2 = "09120000004";

    /** Signs in as a seed doctor and opens the permits list from the clinic dashboard. */
    private static Activity permits(String mobile) {
        Activity dash = signIn(mobile);
        Host.waitFor(() -> ((ActivityDashboardSpClinic) dash).spStatus >= 1, WAIT);
        click(dash, R.id.tile_permits);
        return next();
    }

    /** Opens the permits list, then taps a drawer row. */
    private static Activity fromDrawer(String mobile, int label) {
        Activity permits = permits(mobile);
        clickText(permits, permits.getString(label));
        return next();
    }

    /** Waits for the list to get rows, lays them out and gives their texts. */
    private static String rows(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, WAIT);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 20000);
        StringBuilder out = new StringBuilder();
        texts(rows, out);
        return out.toString();
    }

    /** Taps a button of the list row that shows the text, once the list shows it. */
    private static void rowAction(Activity screen, int list, String text, int button) {
        Host.waitFor(() -> rows(screen, list).contains(text), WAIT);
        RecyclerView rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder out = new StringBuilder();
            texts(rows.getChildAt(i), out);
            if (out.toString().contains(text)) {
                rows.getChildAt(i).findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Confirms the question dialog shown last (its "Yes" button has the id dialog_no). */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();
    }

    /** The ID of the record named so in a server list (the signed-in user's view), or -1. */
    private static int idOf(String path, String field, String value) throws Exception {
        org.json.JSONArray rows = new org.json.JSONArray(api("GET", path, null));
        for (int i = 0; i < rows.length(); i++) {
            if (value.equals(rows.getJSONObject(i).optString(field))) {
                return rows.getJSONObject(i).getInt("ID");
            }
        }
        return -1;
    }

    /** Taps the row of the picker dialog shown last that shows the text. */
    private static void pick(String text) {
        pick(text, null);
    }

    /** The same, after typing the query, if any, into the picker's search. */
    private static void pick(String text, String query) {
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, WAIT));
        if (query != null) {
            ((ProvinceDialog) ShadowDialog.getLatestDialog()).searchView.setQuery(query, false);
            layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Lays out the lists under the view (Robolectric lays out no dialog rows by itself). */
    private static boolean layOut(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 1080, 20000);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOut(((ViewGroup) v).getChildAt(i));
            }
        }
        return true;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static void assertShows(String rows, String text) {
        assertTrue("\"" + text + "\" not in rows:\n" + rows, rows.contains(text));
    }

    /** The accounts list shows the doctor's payout account. */
    @Test
    public void accountsList() {
        Activity list = fromDrawer(DOCTOR, R.string.Accounts);
        assertShows(rows(list, R.id.rvList), "Reza Karimi");
    }

    /** The expertises list shows the doctor's expertise. */
    @Test
    public void expertisesList() {
        Activity list = fromDrawer(DOCTOR, R.string.MedicalExpertises);
        assertShows(rows(list, R.id.rvList), "Internal medicine");
    }

    /** The permits list opened from the dashboard shows the doctor's licence. */
    @Test
    public void permitsList() {
        Activity list = permits(DOCTOR);
        assertShows(rows(list, R.id.recyclerViewPrimarySecond), "MC-12345");
    }

    /** Picking the section lists its secretary. */
    @Test
    public void secretariesList() {
        Activity list = fromDrawer(DOCTOR, R.string.txt_workspace_secretary_list);
        click(list, R.id.ll_select_right);
        assertShows(rows(list, R.id.recyclerViewPrimarySecond), "09120000003");
    }

    /** A section with no secretary picked after one with a secretary shows no row (a tap would read none). */
    @Test
    public void secretariesOfASectionWithNonePickedAfterOneWithOne() throws Exception {
        signIn(DOCTOR);
        api("POST", "api/Sections", "{\"ID\":1,\"Name\":\"Cardiology ward\"}");
        try {
            Activity list = fromDrawer(DOCTOR, R.string.txt_workspace_secretary_list);
            click(list, R.id.ll_select_right);
            pick("Internal medicine");
            assertShows(rows(list, R.id.recyclerViewPrimarySecond), "09120000003");
            click(list, R.id.ll_select_right);
            // The picker's search leaves one row, Cardiology ward, at the top: the tap picks that section.
            pick("Cardiology ward", "Cardio");
            RecyclerView rows = list.findViewById(R.id.recyclerViewPrimarySecond);
            assertTrue(Host.waitFor(() -> rows.getAdapter().getItemCount() == 0, WAIT));
        } finally {
            api("DELETE", "api/Sections/" + idOf("api/Sections/1", "Name", "Cardiology ward"), null);
        }
    }

    /** Picking the service centre lists its sections. */
    @Test
    public void sectionsList() {
        Activity list = fromDrawer(DOCTOR, R.string.txt_workspace_section_list);
        click(list, R.id.ll_select_right_section);
        assertShows(rows(list, R.id.recyclerViewPrimarySecond), "Internal medicine");
    }

    /** The service centres list shows the doctor's clinic. */
    @Test
    public void serviceCentersList() {
        Activity list = fromDrawer(DOCTOR, R.string.txt_service_center_list);
        assertShows(rows(list, R.id.recyclerViewPrimarySecond), "Karimi Clinic");
    }

    /** Picking the section lists its service providers. */
    @Test
    public void serviceProvidersList() {
        Activity list = fromDrawer(DOCTOR, R.string.all_service_providers);
        click(list, R.id.ll_select_right);
        assertShows(rows(list, R.id.recyclerViewPrimarySecond), "09120000002");
    }

    /** The visit fees of the doctor's only provider are listed. */
    @Test
    public void visitFeesList() {
        Activity list = fromDrawer(DOCTOR, R.string.action_setting_actions);
        assertShows(rows(list, R.id.generalList), "Visit");
    }

    /** A visit fee recorded for the second doctor's provider is stored for his section. */
    @Test
    public void addVisitFee() throws Exception {
        Activity list = fromDrawer(DOCTOR2, R.string.action_setting_actions);
        click(list, R.id.cvUnComplete);
        Activity form = next();
        click(form, R.id.btnBackVisitFee);
        assertTrue(Host.waitFor(() -> net.fensalix.fensalix.general.Global.selectedSectionId == 2, WAIT));
        type(form, R.id.edtTitle, "Scaling t11");
        type(form, R.id.edtFee, "90000");
        click(form, R.id.btnRecord);
        String[] fees = new String[1];
        assertTrue(Host.waitFor(() -> (fees[0] = api("GET", "api/VisitFees/Section/2/2", null)) != null
                && fees[0].contains("Scaling t11"), WAIT));
        org.json.JSONArray rows = new org.json.JSONArray(fees[0]);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString("Title").equals("Scaling t11")) {
                api("DELETE", "api/VisitFees/" + rows.optJSONObject(i).optInt("ID"), null);
            }
        }
    }

    /** With the doctor's single provider, the visit fee list reopened after a save lists the new fee. */
    @Test
    public void visitFeeListAfterSave() throws Exception {
        Activity list = fromDrawer(DOCTOR, R.string.action_setting_actions);
        rows(list, R.id.generalList);
        click(list, R.id.cvUnComplete);
        Activity form = next();
        type(form, R.id.edtTitle, "Checkup t21");
        type(form, R.id.edtFee, "70000");
        click(form, R.id.btnRecord);
        try {
            assertTrue(Host.waitFor(() -> api("GET", "api/VisitFees/Section/1/1", null).contains("Checkup t21"), WAIT));
            clickText(form, form.getString(R.string.action_setting_actions));
            assertShows(rows(next(), R.id.generalList), "Checkup t21");
        } finally {
            api("DELETE", "api/VisitFees/" + idOf("api/VisitFees/Section/1/1", "Title", "Checkup t21"), null);
        }
    }

    /** A fee without a title is refused on the form; nothing is sent. */
    @Test
    public void visitFeeNeedsTitle() {
        Activity list = fromDrawer(DOCTOR2, R.string.action_setting_actions);
        click(list, R.id.cvUnComplete);
        Activity form = next();
        click(form, R.id.btnBackVisitFee);
        type(form, R.id.edtFee, "90000");
        click(form, R.id.btnRecord);
        Host.idle(java.time.Duration.ofSeconds(1));
        assertTrue(form.findViewById(R.id.txtLabelTitle).getVisibility() == View.VISIBLE);
        assertFalse(api("GET", "api/VisitFees/Section/2/2", null).contains("\"Fee\":90000"));
    }

    /** A visit fee is deleted from its row after the question is confirmed. */
    @Test
    public void deleteVisitFee() throws Exception {
        signIn(DOCTOR2);
        api("POST", "api/VisitFees", "{\"Title\":\"Whitening t11\",\"Fee\":\"80000\",\"ServiceProviderID\":2,\"SectionID\":2}");
        Activity list = fromDrawer(DOCTOR2, R.string.action_setting_actions);
        rowAction(list, R.id.generalList, "Whitening t11", R.id.row_job_group_action_button);
        confirm();
        assertTrue(Host.waitFor(() -> !api("GET", "api/VisitFees/Section/2/2", null).contains("Whitening t11"), WAIT));
    }

    /** A permit is deleted from its row after the question is confirmed. */
    @Test
    public void deletePermit() {
        signIn(DOCTOR2);
        api("POST", "api/Permits", "{\"PermitCode\":\"T11-DEL\",\"OrganizationID\":1,\"Issue\":\"2022-01-01T00:00:00\","
                + "\"Expire\":\"2032-01-01T00:00:00\"}");
        Activity list = permits(DOCTOR2);
        rowAction(list, R.id.recyclerViewPrimarySecond, "T11-DEL", R.id.row_job_group_action_button);
        confirm();
        assertTrue(Host.waitFor(() -> !api("GET", "api/Permits", null).contains("T11-DEL"), WAIT));
        assertFalse(rows(list, R.id.recyclerViewPrimarySecond).contains("T11-DEL"));
    }

    /** The secretaries list's add button opens the secretary registration (inquiry) screen. */
    @Test
    public void addSecretaryOpensRegistration() {
        Activity list = fromDrawer(DOCTOR, R.string.txt_workspace_secretary_list);
        click(list, R.id.fab);
        assertTrue(next() instanceof net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp);
    }

    /** The service providers list's add button opens the same registration screen. */
    @Test
    public void addServiceProviderOpensRegistration() {
        Activity list = fromDrawer(DOCTOR, R.string.all_service_providers);
        click(list, R.id.fab);
        assertTrue(next() instanceof net.fensalix.fensalix.setting_service_provider.ActivityRecordSecretaryInquirySp);
    }

    /** Opens the second doctor's section form from the sections list, picks his clinic, types the name and saves. */
    private static Activity saveNewSection(String name) {
        Activity list = fromDrawer(DOCTOR2, R.string.txt_workspace_section_list);
        click(list, R.id.fab);
        Activity form = next();
        click(form, R.id.btnBackDoctorHome);
        assertTrue(Host.waitFor(() -> ((SectionActivity) form).sectionId == 2, WAIT));
        type(form, R.id.edtSectionName, name);
        click(form, R.id.btnRecord);
        return form;
    }

    /** A section added on the section screen is stored for the second doctor's clinic. */
    @Test
    public void addSection() throws Exception {
        saveNewSection("Implants t11");
        assertTrue(Host.waitFor(() -> api("GET", "api/Sections/2", null).contains("Implants t11"), WAIT));
        api("DELETE", "api/Sections/" + idOf("api/Sections/2", "Name", "Implants t11"), null);
    }

    /** A section named like one the clinic has already is refused (409), and the app says so. */
    @Test
    public void sectionWithATakenNameIsRefused() {
        Activity form = saveNewSection("Dentistry");
        String refused = form.getString(R.string.error_server_refused);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused) != null, WAIT));
    }

    /** A section's edit button opens its editor, which renames it. */
    @Test
    public void renameSection() throws Exception {
        Activity list = fromDrawer(DOCTOR2, R.string.txt_workspace_section_list);
        api("POST", "api/Sections", "{\"ID\":2,\"Name\":\"Ortho t11\"}");
        click(list, R.id.ll_select_right_section);
        rowAction(list, R.id.recyclerViewPrimarySecond, "Ortho t11", R.id.edit_button);
        Activity form = next();
        type(form, R.id.edtSectionName, "Ortho renamed t11");
        click(form, R.id.btnRecord);
        boolean renamed = Host.waitFor(() -> api("GET", "api/Sections/2", null).contains("Ortho renamed t11"), WAIT);
        api("DELETE", "api/Sections/" + idOf("api/Sections/2", "Name", renamed ? "Ortho renamed t11" : "Ortho t11"), null);
        assertTrue(renamed);
    }

    /** A section is deleted from its row after the question is confirmed. */
    @Test
    public void deleteSection() {
        Activity list = fromDrawer(DOCTOR2, R.string.txt_workspace_section_list);
        api("POST", "api/Sections", "{\"ID\":2,\"Name\":\"Surgery t11\"}");
        click(list, R.id.ll_select_right_section);
        rowAction(list, R.id.recyclerViewPrimarySecond, "Surgery t11", R.id.row_job_group_action_button);
        confirm();
        assertTrue(Host.waitFor(() -> !api("GET", "api/Sections/2", null).contains("Surgery t11"), WAIT));
    }

    /** An account's edit button opens its form filled in; a changed name is saved. */
    @Test
    public void editAccount() throws Exception {
        Activity list = fromDrawer(DOCTOR2, R.string.Accounts);
        rowAction(list, R.id.rvList, "Ali Moradi", R.id.edit_button);
        Activity form = next();
        assertTrue(((TextView) form.findViewById(R.id.edtIdCode)).getText().toString().equals("0045678911"));
        type(form, R.id.edtFullName, "Ali Moradi t11");
        click(form, R.id.btnRecord);
        boolean saved = Host.waitFor(() -> api("GET", "api/Accounts", null).contains("Ali Moradi t11"), WAIT);
        api("PUT", "api/Accounts", "{\"ID\":2,\"IdCode\":\"0045678911\",\"Name\":\"Ali Moradi\",\"Bank\":\"Mellat\","
                + "\"Number\":\"0207654321001\",\"Code\":\"6104337654321098\",\"Key\":\"IR450120000000207654321001\"}");
        assertTrue(saved);
    }

    /** A payment into the account (the seed patient pays a slot by credit) shows in its turnover after a search. */
    @Test
    public void accountTurnover() throws Exception {
        signIn(DOCTOR);
        java.time.LocalTime t = java.time.LocalTime.now().plusMinutes(5);
        String day = java.time.LocalDate.now().toString();
        api("POST", "api/Admissions", "{\"AdmType\":1,\"AdmStatus\":0,\"StartTime\":\"" + String.format("%02d:%02d", t.getHour(), t.getMinute())
                + "\",\"EndTime\":\"23:59\",\"StartDate\":\"" + day + "\",\"EndDate\":\"" + day
                + "\",\"AdmNo\":1,\"ServiceProviderID\":1,\"SectionID\":1,\"WorkDays\":[0,1,2,3,4,5,6]}");
        org.json.JSONArray free = new org.json.JSONArray(api("POST", "api/Admissions/SPList-V1", "{\"Page\":1,\"AdmType\":1,\"Status\":0,"
                + "\"ServiceProviderID\":1,\"SectionID\":1,\"StartDate\":\"" + day + "T00:00:00\",\"EndDate\":\"" + day + "T23:59:59\"}"));
        signIn("09120000001");
        String held = api("PUT", "api/Admissions/TempReserved", "{\"id\":" + free.getJSONObject(0).getLong("ID") + ",\"VisitFeeID\":[1]}");
        assertNotNull(api("PUT", "api/Admissions/PayByCredit/" + new org.json.JSONObject(held).getLong("ID"), ""));
        Activity list = fromDrawer(DOCTOR, R.string.Accounts);
        rowAction(list, R.id.rvList, "Reza Karimi", R.id.delete_button);
        Activity turnover = next();
        click(turnover, R.id.btnSearch);
        assertShows(rows(turnover, R.id.rvAccountTurnover), "Sara Ahmadi");
    }

    /** An expertise is removed from its row after the question is confirmed. */
    @Test
    public void removeExpertise() {
        Activity first = permits(DOCTOR2);
        api("PUT", "api/ServiceProviders/4", "");
        clickText(first, first.getString(R.string.MedicalExpertises));
        Activity list = next();
        rowAction(list, R.id.rvList, "Orthodontics", R.id.row_job_group_action_button);
        confirm();
        assertTrue(Host.waitFor(() -> !api("GET", "api/ServiceProviders/ListExp", null).contains("Orthodontics"), WAIT));
        assertFalse(rows(list, R.id.rvList).contains("Orthodontics"));
    }

    /** An account added on the account form is stored for the second doctor's clinic. */
    @Test
    public void addAccount() {
        Activity list = fromDrawer(DOCTOR2, R.string.Accounts);
        click(list, R.id.cardAdd);
        Activity form = next();
        click(form, R.id.btnBank);
        assertTrue(Host.waitFor(() -> ((AccountActivity) form).accountData.serviceCenterId == 2, WAIT));
        click(form, R.id.btnBranch);
        pick("Saderat");
        type(form, R.id.edtFullName, "Sara Moradi t11");
        type(form, R.id.edtIdCode, "0045678911");
        type(form, R.id.edtShabaNo, "330190000000101234567002");
        type(form, R.id.edtCardNo, "6037697512345678");
        type(form, R.id.edtAccountNo, "0101234567002");
        click(form, R.id.btnRecord);
        assertTrue(Host.waitFor(() -> api("GET", "api/Accounts", null).contains("Sara Moradi t11"), WAIT));
    }

    /** An invalid national code is refused on the form; nothing is sent. */
    @Test
    public void accountNeedsValidIdCode() {
        Activity list = fromDrawer(DOCTOR2, R.string.Accounts);
        click(list, R.id.cardAdd);
        Activity form = next();
        click(form, R.id.btnBank);
        assertTrue(Host.waitFor(() -> ((AccountActivity) form).accountData.serviceCenterId == 2, WAIT));
        click(form, R.id.btnBranch);
        pick("Saderat");
        type(form, R.id.edtFullName, "Bad Code t11");
        type(form, R.id.edtIdCode, "1234567890");
        type(form, R.id.edtShabaNo, "330190000000101234567002");
        type(form, R.id.edtCardNo, "6037697512345678");
        type(form, R.id.edtAccountNo, "0101234567002");
        click(form, R.id.btnRecord);
        Host.idle(java.time.Duration.ofSeconds(2));
        assertFalse(api("GET", "api/Accounts", null).contains("Bad Code t11"));
    }

    /** The service centre form shows the doctor's clinic data and registers it (an existing clinic is updated). */
    @Test
    public void registerServiceCenter() throws Exception {
        Activity list = fromDrawer(DOCTOR2, R.string.txt_service_center_list);
        org.json.JSONObject before = new org.json.JSONObject(api("GET", "api/Account/serviceCenter-data", null));
        click(list, R.id.fab);
        Activity form = next();
        String loaded = before.getJSONObject("data").getString("serviceCenterName");
        assertTrue(Host.waitFor(() -> ((TextView) form.findViewById(R.id.edtName)).getText().toString().equals(loaded), WAIT));
        type(form, R.id.edtName, "Moradi Dental t11");
        type(form, R.id.edtAddress, "Chaharbagh St. 14");
        type(form, R.id.edtPhone1, "03133330009");
        click(form, R.id.btnCity);
        pick("Isfahan");
        click(form, R.id.btnConfirm);
        boolean saved = Host.waitFor(() -> api("GET", "api/Account/serviceCenter-data", null).contains("Moradi Dental t11"), WAIT);
        org.json.JSONObject data = before.getJSONObject("data");
        api("POST", "api/Account/ServiceCenter", new org.json.JSONObject().put("Name", data.getString("serviceCenterName"))
                .put("Address", before.getString("address")).put("Phone1", before.getString("phone"))
                .put("CityID", data.getInt("cityId")).toString());
        assertTrue(saved);
    }

    /** A provider is removed from a section (one this test makes) after the question is confirmed. */
    @Test
    public void removeServiceProvider() throws Exception {
        Activity first = permits(DOCTOR2);
        api("POST", "api/Sections", "{\"ID\":2,\"Name\":\"Endo t11\"}");
        int section = idOf("api/Sections/2", "Name", "Endo t11");
        assertTrue(section > 0);
        try {
            clickText(first, first.getString(R.string.all_service_providers));
            Activity list = next();
            click(list, R.id.ll_select_right);
            pick("Endo t11");
            rowAction(list, R.id.recyclerViewPrimarySecond, "09120000004", R.id.row_job_group_action_button);
            confirm();
            // Once the doctor is out of the section, the server no longer shows it to him (404).
            assertTrue(Host.waitFor(() -> {
                String rows = api("GET", "api/Sections/" + section + "/InfoServiceProviders", null);
                return rows == null || !rows.contains("09120000004");
            }, WAIT));
        } finally {
            api("DELETE", "api/Sections/" + section, null);
        }
    }

    /** An expertise picked in the list's picker is added to the second doctor and shows in the list. */
    @Test
    public void addExpertise() {
        Activity list = fromDrawer(DOCTOR2, R.string.MedicalExpertises);
        rows(list, R.id.rvList);
        click(list, R.id.cardAdd);
        pick("Cardiology");
        boolean shown = Host.waitFor(() -> rows(list, R.id.rvList).contains("Cardiology"), WAIT);
        boolean stored = api("GET", "api/ServiceProviders/ListExp", null).contains("Cardiology");
        api("DELETE", "api/ServiceProviders/Exp/2", null);
        assertTrue(stored && shown);
    }

    /** A permit recorded with a photo from the image picker is stored and shows in the permits list. */
    @Test
    public void addPermitWithPhoto() {
        click(permits(DOCTOR2), R.id.fab);
        Activity form = next();
        click(form, R.id.btnOrganization);
        pick("Medical Council");
        type(form, R.id.edtPermitCode, "T11-PHOTO");
        click(form, R.id.imgPhoto);
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri uri = Uri.parse("content://net.fensalix.fensalix.test/permit.png");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Shadows.shadowOf(form.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        click(form, R.id.btnRecord);
        assertTrue(Host.waitFor(() -> api("GET", "api/Permits", null).contains("T11-PHOTO"), WAIT));
        clickText(form, form.getString(R.string.txt_permit_list));
        assertShows(rows(next(), R.id.recyclerViewPrimarySecond), "T11-PHOTO");
    }

    /** A permit without a photo is refused on the form (its photo label shows); nothing is sent. */
    @Test
    public void permitNeedsPhoto() {
        click(permits(DOCTOR2), R.id.fab);
        Activity form = next();
        click(form, R.id.btnOrganization);
        pick("Medical Council");
        type(form, R.id.edtPermitCode, "T11-NOPHOTO");
        click(form, R.id.btnRecord);
        Host.idle(java.time.Duration.ofSeconds(1));
        assertTrue(form.findViewById(R.id.txtAddress).getVisibility() == View.VISIBLE);
        assertFalse(api("GET", "api/Permits", null).contains("T11-NOPHOTO"));
    }

    /** A secretary the test registers for the section is removed from its row after the question. */
    @Test
    public void removeSecretary() {
        signIn(DOCTOR);
        assertNotNull(api("POST", "api/User/RegisterSecretary",
                "{\"IdCode\":\"0056789122\",\"Mobile\":\"09125550011\",\"SectionID\":1}"));
        Activity list = fromDrawer(DOCTOR, R.string.txt_workspace_secretary_list);
        click(list, R.id.ll_select_right);
        rowAction(list, R.id.recyclerViewPrimarySecond, "09125550011", R.id.row_job_group_action_button);
        confirm();
        assertTrue(Host.waitFor(() -> !api("GET", "api/User/SecretaryList", null).contains("09125550011"), WAIT));
    }

    /** A centre's edit button opens the Kotlin editor filled in; a new name is saved with the Java editor's update. */
    @Test
    public void editServiceCenter() throws Exception {
        Activity list = fromDrawer(DOCTOR2, R.string.txt_service_center_list);
        rowAction(list, R.id.recyclerViewPrimarySecond, "Moradi", R.id.btnCenterEdit);
        Activity form = next();
        String name = ((TextView) form.findViewById(R.id.edtName)).getText().toString();
        assertTrue(name.startsWith("Moradi"));
        type(form, R.id.edtName, "Moradi Dental t11e");
        click(form, R.id.btnConfirm);
        boolean saved = Host.waitFor(() -> api("GET", "api/ServiceCenters", null).contains("Moradi Dental t11e"), WAIT);
        boolean told = Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.result_done)) != null, WAIT);
        api("PUT", "api/ServiceCenters", "{\"ID\":2,\"Name\":\"" + name + "\"}");
        assertTrue(saved && told);
    }

    /** One store: a section added on the Kotlin section screen shows in the Java sections list of the same doctor. */
    @Test
    public void sectionAddedInKotlinShowsInJavaList() throws Exception {
        saveNewSection("Pediatric Kotlin");
        assertTrue(Host.waitFor(() -> api("GET", "api/Sections/2", null).contains("Pediatric Kotlin"), WAIT));
        try {
            Activity dash = signIn(DOCTOR2);
            assertTrue(Host.waitFor(() -> ((ActivityDashboardSpClinic) dash).spStatus >= 4, WAIT));
            click(dash, R.id.tile_sections);
            Activity javaList = next();
            click(javaList, R.id.SectionBox);
            Activity picker = next();
            if (!Host.waitFor(picker::isFinishing, java.time.Duration.ofSeconds(3))) {
                clickText(picker, "Moradi Dental"); // a picker with one choice takes it by itself
            }
            resume(javaList);
            android.widget.ListView rows = javaList.findViewById(R.id.GroupJobList);
            assertTrue(Host.waitFor(() -> {
                StringBuilder out = new StringBuilder();
                for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                    texts(rows.getAdapter().getView(i, null, rows), out);
                }
                return out.toString().contains("Pediatric Kotlin");
            }, WAIT));
        } finally {
            api("DELETE", "api/Sections/" + idOf("api/Sections/2", "Name", "Pediatric Kotlin"), null);
        }
    }
}
