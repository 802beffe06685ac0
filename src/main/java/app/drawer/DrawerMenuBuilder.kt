package app.drawer

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.remote3.DataRepository
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

/**
 * Builds the side-drawer menu of a screen inside the navigation header: the signed-in user's name
 * (and wallet credit for a patient), then one row per screen the user's role can open (patient,
 * service provider or secretary). The row of the current page is shown in bold; tapping another
 * row closes the drawer, finishes an open copy of that page (DataRepository) and starts it.
 * Screens call it under several names (i, attach, setUpMenu, setupDrawer, setup, setupNavigation,
 * giveSideMenu), all with (activity, header view, drawer, current page).
 */
open class DrawerMenuBuilder {

    /** One menu row: its label, the activity it opens, if any its drawer page and its "Today" extra. */
    private class Entry(val label: Int, val activity: String, val page: DrawerMenuType?, val today: Boolean? = null)

    /** Fills the header with the user's name, credit and the menu rows for this page. */
    fun i(activity: Activity, header: View?, drawer: DrawerLayout?, page: DrawerMenuType?) {
        val parent = header as? ViewGroup ?: return
        parent.findViewWithTag<View>(MENU_TAG)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        val menu = LinearLayout(activity)
        menu.tag = MENU_TAG
        menu.orientation = LinearLayout.VERTICAL
        val pad = Math.round(12 * activity.resources.displayMetrics.density)

        val prefs = Global.preferences
        val userType = prefs?.getInt("UserType", Global.sessionState.code) ?: Global.sessionState.code
        val name = prefs?.getString("fullName", prefs.getString("FullName", "")) ?: ""
        if (name.isNotEmpty()) {
            menu.addView(row(activity, name, pad).apply { typeface = Typeface.DEFAULT_BOLD })
        }
        if (userType == 0 && prefs != null) {
            val credit = prefs.getString("creditBalance", prefs.getString("Credit", "")) ?: ""
            if (credit.isNotEmpty() && credit != "null") {
                menu.addView(row(activity, credit + " " + activity.getString(R.string.rls), pad))
            }
        }
        for (entry in entriesFor(userType)) {
            val item = row(activity, activity.getString(entry.label), pad)
            val current = (page != null && page != DrawerMenuType.All && entry.page == page) ||
                entry.activity == activity.javaClass.name && entry.today == activity.intent.extras?.get("Today")
            if (current) {
                item.typeface = Typeface.DEFAULT_BOLD
            }
            item.setOnClickListener {
                drawer?.closeDrawers()
                if (!current) {
                    entry.page?.let { DataRepository(it) }
                    val intent = Intent()
                    intent.setClassName(activity, entry.activity)
                    entry.today?.let { intent.putExtra("Today", it) }
                    activity.startActivity(intent)
                }
            }
            menu.addView(item)
        }
        parent.addView(menu)
    }

    fun attach(activity: Activity, header: View?, drawer: DrawerLayout?, page: DrawerMenuType?) =
        i(activity, header, drawer, page)

    fun setUpMenu(activity: Activity, header: View?, drawer: DrawerLayout?, page: DrawerMenuType?) =
        i(activity, header, drawer, page)

    fun setupDrawer(topActivity: Activity, header: View?, mDrawerLayout: DrawerLayout?, page: DrawerMenuType?) =
        i(topActivity, header, mDrawerLayout, page)

    fun setup(activity: Activity, header: View?, drawer: DrawerLayout?, page: DrawerMenuType?) =
        i(activity, header, drawer, page)

    fun setupNavigation(activity: Activity, header: View?, drawer: DrawerLayout?, page: DrawerMenuType?) =
        i(activity, header, drawer, page)

    fun giveSideMenu(activity: Activity, header: View?, drawer: DrawerLayout?, page: DrawerMenuType?) =
        i(activity, header, drawer, page)

    private fun row(activity: Activity, text: String, pad: Int): TextView {
        val view = TextView(activity)
        view.text = text
        view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        view.setPadding(pad, pad, pad, pad)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /** The rows for the role stored at login (0 patient, 1 service provider, 2 secretary). */
    private fun entriesFor(userType: Int): List<Entry> {
        if (userType == 0) {
            return listOf(
                Entry(R.string.patient_home, PKG + "patient.main.PatientMainActivity", null),
                Entry(R.string.dashboard, PKG + "patient.dashboard.DashboardActivity", DrawerMenuType.Dashboard),
                Entry(R.string.myAdmissions2, PKG + "patient.dashboard.MyAdmissionsActivity", DrawerMenuType.MyAdmission),
                Entry(R.string.accountDetails, PKG + "patient.dashboard.AccountDetailsActivity", DrawerMenuType.AccountDetails),
                Entry(R.string.ziada_rasid_almahfaza, PKG + "patient.wallet.IncreaseInCreditActivity", DrawerMenuType.IncreaseCredit),
                Entry(R.string.alamaliyat_almalia, PKG + "patient.wallet.TransactionsActivity", DrawerMenuType.Transactions),
                Entry(R.string.sahba_min_almahfaza, PKG + "patient.wallet.WithdrawFromWalletActivity", DrawerMenuType.WithdrawFromWallet),
                Entry(R.string.services_classic, PKG + "user.ActivityDashboardUser", null)
            )
        }
        val admissions = PKG + "doctor.manage_admissions."
        val entries = mutableListOf(
            Entry(R.string.section_today_admissions, admissions + "SearchAdmissionsActivity", null, true),
            Entry(R.string.SearchAdmissions, admissions + "SearchAdmissionsActivity", null, false),
            Entry(R.string.txtRecordAdmission, admissions + "RecordAdmissionActivity", null),
            Entry(R.string.title_manage_admissions, admissions + "CancelAdmByDateActivity", null)
        )
        if (userType == 1) {
            val lists = PKG + "doctor.setting.lists."
            entries += listOf(
                Entry(R.string.txt_permit_list, lists + "PermitListActivity", null),
                Entry(R.string.txt_service_center_list, lists + "ServiceCenterListActivity", null),
                Entry(R.string.txt_workspace_section_list, lists + "SectionListActivity", null),
                Entry(R.string.all_service_providers, lists + "ServiceProviderListActivity", null),
                Entry(R.string.txt_workspace_secretary_list, lists + "SecretaryListActivity", null),
                Entry(R.string.action_setting_actions, lists + "VisitFeeListActivity", null),
                Entry(R.string.MedicalExpertises, lists + "ExpertisesListActivity", null),
                Entry(R.string.Accounts, lists + "AccountListActivity", null)
            )
        }
        return entries
    }

    private companion object {
        /** Tag of the menu container this builder adds to the header, so a rebuild replaces it. */
        const val MENU_TAG = "drawer_menu"
        const val PKG = "net.fensalix.fensalix."
    }
}
