/*
 * Builds the doctor screen for reserving an in-person visit. It uses the same drawer, toolbar and
 * logo scaffold as the admission screen, then inflates the reservation layout into the ViewStub
 * and binds the name, mobile and reserve views. When the launching intent carries an
 * "AdmissionVisitFeeInfo" integer list, its first element becomes reservationData.index and its
 * second is appended to reservationData.items. The three text fields share watcher code 9, and the
 * reserve button hands code 13 and this activity to a ClickHandler.
 */
package net.fensalix.fensalix.doctor.manage_admissions

import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ClickHandler
import app.background.tasks.FieldTextWatcher
import admission.ReservationForm
import menu.DrawerMenuType
import app.host.ActivityHost
import app.host.DrawerToggle
import navigation.attachDrawerHeader
import androidx.activity.enableEdgeToEdge
import android.os.Bundle
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import java.util.ArrayList
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

class ReserveInPersonActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var edtFirstName: EditText
    lateinit var edtLastName: EditText
    lateinit var edtMobile: EditText
    lateinit var txtStartDate: TextView
    lateinit var txtEndDate: TextView
    lateinit var txtStartTime: TextView
    lateinit var btnReserve: Button
    lateinit var progressBar: ProgressBar

    /**
     * The strings start empty and items starts as an empty list; onCreate appends at most one
     * entry to it.
     */
    @JvmField val reservationData = ReservationForm().apply {
        name = ""
        mobile = ""
        phone = ""
        items = ArrayList<Int>()
    }

    companion object { const val defaultState = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.doctor_main)

        drawerLayout = findViewById(R.id.drawerLayout)
        val navView = findViewById<NavigationView>(R.id.navView)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerToggle = DrawerToggle(this, drawerLayout, toolbar)

        val drawerHeader = drawerLayout.attachDrawerHeader(drawerToggle, navView, "getHeaderView(...)")
        BaseFragment().setupNavigation(this, drawerHeader, drawerLayout, DrawerMenuType.All)

        val pageTitle = findViewById<TextView>(R.id.txtPageTitle)
        val pageLogo = findViewById<ImageView>(R.id.imgPageLogo)
        pageTitle.setText(getString(R.string.txtReservationInPerson))

        Global.endpoints.sessionState?.let { pageLogo.setImageBitmap(it) }

        // The ViewStub can be inflated only once, and the reservation views below are only found
        // after it has been inflated.
        val contentStub = findViewById<ViewStub>(R.id.content)
        contentStub.setLayoutResource(R.layout.doctor_manage_admissions_reserve_in_person)
        contentStub.inflate()

        txtStartDate = findViewById(R.id.txtReserveStartDate)
        txtStartTime = findViewById(R.id.txtReserveStartTime)
        txtEndDate = findViewById(R.id.txtReserveEndDate)
        edtFirstName = findViewById(R.id.edtFirstName)
        edtLastName = findViewById(R.id.edtLastName)
        edtMobile = findViewById(R.id.edtMobile)
        btnReserve = findViewById(R.id.btnReserve)
        progressBar = findViewById(R.id.reserveProgressBar)

        // Code 17 distinguishes this screen's back handling from the admission screen's 16.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 17))

        // intentExtras!! throws NullPointerException if the activity is started with no extras at
        // all. A missing key simply skips the block. The list needs at least two elements: for [5,
        // 120], index becomes 5 and items becomes [120]. A shorter list throws
        // IndexOutOfBoundsException.
        val intentExtras = intent.extras
        if (intentExtras!!.containsKey("AdmissionVisitFeeInfo")) {
            val admissionInfo = intent.extras!!.getIntegerArrayList("AdmissionVisitFeeInfo")!!
            reservationData.index = admissionInfo[0]
            reservationData.items.add(admissionInfo[1])
        }

        // All three fields use the same watcher code, so an edit in any of them goes through the
        // same handling.
        edtFirstName.addTextChangedListener(FieldTextWatcher(9, this))
        edtLastName.addTextChangedListener(FieldTextWatcher(9, this))
        edtMobile.addTextChangedListener(FieldTextWatcher(9, this))
        btnReserve.setOnClickListener(ClickHandler(13, this))
    }

}
