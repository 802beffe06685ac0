package app.drawer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import app.remote3.DataRepository;
import menu.DrawerMenuType;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;

/**
 * Builds the side-drawer menu of a screen inside the navigation header: the signed-in user's name
 * (and wallet credit for a patient), then one row per screen the user's role can open (patient,
 * service provider or secretary). The row of the current page is shown in bold; tapping another
 * row closes the drawer, finishes an open copy of that page (DataRepository) and starts it.
 * Screens call it under several names (i, attach, setUpMenu, setupDrawer, setup, setupNavigation,
 * giveSideMenu), all with (activity, header view, drawer, current page).
 */
public class DrawerMenuBuilder {

    /** Tag of the menu container this builder adds to the header, so a rebuild replaces it. */
    private static final String MENU_TAG = "drawer_menu";

    private static final String PKG = "net.fensalix.fensalix.";

    /** One menu row: its label, the activity it opens and, if any, its drawer page. */
    private static final class Entry {
        final int label;
        final String activity;
        final DrawerMenuType page;

        Entry(int label, String activity, DrawerMenuType page) {
            this.label = label;
            this.activity = activity;
            this.page = page;
        }
    }

    public DrawerMenuBuilder() {
    }

    /** The rows for the role stored at login (0 patient, 1 service provider, 2 secretary). */
    private static ArrayList<Entry> entriesFor(int userType) {
        ArrayList<Entry> entries = new ArrayList<>();
        if (userType == 0) {
            entries.add(new Entry(R.string.app_name, PKG + "patient.main.PatientMainActivity", null));
            entries.add(new Entry(R.string.dashboard, PKG + "patient.dashboard.DashboardActivity",
                    DrawerMenuType.Dashboard));
            entries.add(new Entry(R.string.myAdmissions2, PKG + "patient.dashboard.MyAdmissionsActivity",
                    DrawerMenuType.MyAdmission));
            entries.add(new Entry(R.string.accountDetails, PKG + "patient.dashboard.AccountDetailsActivity",
                    DrawerMenuType.AccountDetails));
            entries.add(new Entry(R.string.ziada_rasid_almahfaza, PKG + "patient.wallet.IncreaseInCreditActivity",
                    DrawerMenuType.IncreaseCredit));
            entries.add(new Entry(R.string.alamaliyat_almalia, PKG + "patient.wallet.TransactionsActivity",
                    DrawerMenuType.Transactions));
            entries.add(new Entry(R.string.sahba_min_almahfaza, PKG + "patient.wallet.WithdrawFromWalletActivity",
                    DrawerMenuType.WithdrawFromWallet));
            return entries;
        }
        String admissions = PKG + "doctor.manage_admissions.";
        entries.add(new Entry(R.string.SearchAdmissions, admissions + "SearchAdmissionsActivity", null));
        entries.add(new Entry(R.string.txtRecordAdmission, admissions + "RecordAdmissionActivity", null));
        entries.add(new Entry(R.string.title_manage_admissions, admissions + "CancelAdmByDateActivity", null));
        entries.add(new Entry(R.string.txtReservationInPerson, admissions + "ReserveInPersonActivity", null));
        if (userType == 1) {
            String lists = PKG + "doctor.setting.lists.";
            entries.add(new Entry(R.string.txt_permit_list, lists + "PermitListActivity", null));
            entries.add(new Entry(R.string.txt_service_center_list, lists + "ServiceCenterListActivity", null));
            entries.add(new Entry(R.string.txt_workspace_section_list, lists + "SectionListActivity", null));
            entries.add(new Entry(R.string.all_service_providers, lists + "ServiceProviderListActivity", null));
            entries.add(new Entry(R.string.txt_workspace_secretary_list, lists + "SecretaryListActivity", null));
            entries.add(new Entry(R.string.action_setting_actions, lists + "VisitFeeListActivity", null));
            entries.add(new Entry(R.string.MedicalExpertises, lists + "ExpertisesListActivity", null));
            entries.add(new Entry(R.string.Accounts, lists + "AccountListActivity", null));
        }
        return entries;
    }

    /** Fills the header with the user's name, credit and the menu rows for this page. */
    public void i(final Activity activity, View header, final DrawerLayout drawer, DrawerMenuType page) {
        if (!(header instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) header;
        View old = parent.findViewWithTag(MENU_TAG);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        LinearLayout menu = new LinearLayout(activity);
        menu.setTag(MENU_TAG);
        menu.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);

        SharedPreferences prefs = Global.preferences;
        int userType = prefs != null ? prefs.getInt("UserType", Global.sessionState.code) : Global.sessionState.code;
        String name = prefs != null ? prefs.getString("fullName", prefs.getString("FullName", "")) : "";
        if (name != null && !name.isEmpty()) {
            TextView nameView = row(activity, name, pad);
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            menu.addView(nameView);
        }
        if (userType == 0 && prefs != null) {
            String credit = prefs.getString("creditBalance", prefs.getString("Credit", ""));
            if (credit != null && !credit.isEmpty() && !credit.equals("null")) {
                menu.addView(row(activity, credit + " " + activity.getString(R.string.rls), pad));
            }
        }
        for (final Entry entry : entriesFor(userType)) {
            TextView item = row(activity, activity.getString(entry.label), pad);
            final boolean current = (page != null && page != DrawerMenuType.All && entry.page == page)
                    || entry.activity.equals(activity.getClass().getName());
            if (current) {
                item.setTypeface(Typeface.DEFAULT_BOLD);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (drawer != null) {
                        drawer.closeDrawers();
                    }
                    if (current) {
                        return;
                    }
                    if (entry.page != null) {
                        new DataRepository(entry.page);
                    }
                    Intent intent = new Intent();
                    intent.setClassName(activity, entry.activity);
                    activity.startActivity(intent);
                }
            });
            menu.addView(item);
        }
        parent.addView(menu);
    }

    private static TextView row(Activity activity, String text, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Same as {@link #i(Activity, View, DrawerLayout, DrawerMenuType)}. */
    public void attach(Activity activity, View header, DrawerLayout drawer, DrawerMenuType page) {
        i(activity, header, drawer, page);
    }

    /** Same as {@link #i(Activity, View, DrawerLayout, DrawerMenuType)}. */
    public void setUpMenu(Activity activity, View header, DrawerLayout drawer, DrawerMenuType page) {
        i(activity, header, drawer, page);
    }

    /** Same as {@link #i(Activity, View, DrawerLayout, DrawerMenuType)}. */
    public void setupDrawer(Activity topActivity, View header, DrawerLayout mDrawerLayout, DrawerMenuType page) {
        i(topActivity, header, mDrawerLayout, page);
    }

    /** Same as {@link #i(Activity, View, DrawerLayout, DrawerMenuType)}. */
    public void setup(Activity activity, View header, DrawerLayout drawer, DrawerMenuType page) {
        i(activity, header, drawer, page);
    }

    /** Same as {@link #i(Activity, View, DrawerLayout, DrawerMenuType)}. */
    public void setupNavigation(Activity activity, View header, DrawerLayout drawer, DrawerMenuType page) {
        i(activity, header, drawer, page);
    }

    /** Same as {@link #i(Activity, View, DrawerLayout, DrawerMenuType)}. */
    public void giveSideMenu(Activity activity, View header, DrawerLayout drawer, DrawerMenuType page) {
        i(activity, header, drawer, page);
    }
}
