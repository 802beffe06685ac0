/*
 * Shows the doctors of one clinic inside the same drawer shell, with activity_clinic_doctors_main
 * inflated into the view stub. The search panel and input layout start hidden. onCreate reads the
 * optional "ClinicInfo" string list (id code, type, city name) into clinicFilter, sets searchMode
 * to Search and calls loadData. loadData shows the progress bar, resets Global.selectedPlaceId to
 * 0 and runs a numbered task on a one-off background executor with a main-looper Handler. The
 * search button's listener gets the first-name, last-name and type inputs directly.
 */
package net.fensalix.fensalix.patient.reservation

import app.background.tasks.ActionRunnable
import app.background.tasks.BackPressCallback
import app.background.tasks.ClickHandler
import app.background.tasks.ClinicDoctorsListener
import app.background.tasks.ReservationClickListener
import app.recordupdate.BaseFragment as ReservationDrawerMenu
import app.background.tasks.SearchMode
import app.menu.CallbackHandler
import repository.DataHelper as ClinicAdapter
import B2.PatientModel
import app.host.ActivityHost
import app.host.DrawerToggle
import menu.DrawerMenuType
import androidx.activity.enableEdgeToEdge
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import java.util.concurrent.Executors

class ClinicDoctorsActivity:ActivityHost() {

    companion object {
        /**
         * Same static pattern as the patient main screen; onCreate assigns it.
         */
        @JvmField var activeInstance: ClinicDoctorsActivity? = null
    }

    lateinit var drawerToggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout

    lateinit var searchPartLayout: LinearLayoutCompat
    lateinit var searchLayout: LinearLayoutCompat

    lateinit var cityText: TextView
    lateinit var doctorsList:RecyclerView
    lateinit var progressBar: ProgressBar

    lateinit var searchMode: SearchMode

    @JvmField val doctorsAdapter = ClinicAdapter(1)
    @JvmField val doctorsById = CallbackHandler(16)
    @JvmField val clinicFilter = PatientModel()
    /**
     * doctorItems can be replaced as a whole, while filteredDoctors is a fixed list whose contents
     * can only change in place.
     */
    @JvmField var doctorItems = ArrayList<Any>()
    @JvmField val filteredDoctors = ArrayList<Any>()
    @JvmField var selectedDoctors = ArrayList<Any>()

    /**
     * Runs at construction, before onCreate, so clinicFilter already has defaults (id 1, type -1,
     * empty strings) when no extras arrive. onCreate later overwrites only patientId, idCode and
     * patientType.
     */
    init {
        clinicFilter.patientId = 1
        clinicFilter.patientType = -1
        clinicFilter.idCode = ""
        clinicFilter.firstName = ""
        clinicFilter.lastName = ""
    }
    /**
     * The scroll view is given its own new ClinicDoctorsListener rather than this one, so the two
     * instances share no state.
     */
    lateinit var scrollListener: ClinicDoctorsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(R.layout.activity_root_main)

        drawerLayout = findViewById(R.id.drawer_layout)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportToolbar(toolbar)

        drawerToggle = DrawerToggle(this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        val header = navigationView.getHeaderView(0)
        ReservationDrawerMenu().i(this, header, drawerLayout, DrawerMenuType.All)
        val toolbarText = findViewById<TextView>(R.id.reservationToolbarTextView)
        val personImage = findViewById<ImageView>(R.id.personImageView)

        toolbarText.text = this.getString(R.string.mainToolbarSubTitle)

        // A null photo leaves the image unchanged.
        val bitmap = Global.endpoints.profileImage
        if(bitmap !=null)
            personImage.setImageBitmap(bitmap)

        val mainViewStub = findViewById<ViewStub>(R.id.mainViewStub)
        mainViewStub.layoutResource = R.layout.activity_clinic_doctors_main

        mainViewStub.inflate()

        val searchFirstNameText = findViewById<EditText>(R.id.clinicDoctorsSearchFirstNameEditText)
        val searchLastNameText = findViewById<EditText>(R.id.clinicDoctorsSearchLastNameEditText)
        val searchTypeRadioButton = findViewById<RadioButton>(R.id.clinicDoctorsSearchTypeRadioButton)
        val searchButton = findViewById<Button>(R.id.clinicDoctorsSearchButton)
        val cityButton = findViewById<LinearLayoutCompat>(R.id.cityButton)
        val scrollView = findViewById<NestedScrollView>(R.id.clinicDoctorsScrollView)

        searchPartLayout = findViewById(R.id.clinicDoctorsSearchPartLayout)
        searchLayout = findViewById(R.id.clinicDoctorsInputLayout)
        cityText = findViewById(R.id.clinicDoctorsCityTextView)
        doctorsList = findViewById(R.id.clinicDoctorsList)
        progressBar = findViewById(R.id.recycleProgressBar)

        // This BackPressCallback comes from app.background.tasks, not from the package used on the
        // patient main screen.
        backDispatcher().addCallback(this, BackPressCallback(this, 0))

        searchButton.setOnClickListener(ReservationClickListener(this, searchFirstNameText, searchLastNameText, searchTypeRadioButton, 0))
        cityButton.setOnClickListener(ClickHandler(0, this))
        scrollListener = ClinicDoctorsListener(this)
        // Vertical list (the default orientation); the NestedScrollView around it reports the
        // scrolling.
        doctorsList.layoutManager = LinearLayoutManager(this)
        scrollView.setOnScrollChangeListener(ClinicDoctorsListener(this))

        activeInstance = this

        searchPartLayout.visibility = View.GONE
        searchLayout.visibility = View.GONE

        var patientIdCode = ""
        var patientType = -1

        // intent.extras!! throws if the activity was started with no extras at all. If the extras
        // lack the "ClinicInfo" key, the values stay "" and -1. A list ["A1","3","X"] gives idCode
        // "A1", type 3 and city text "X". A non-numeric second entry throws NumberFormatException,
        // and fewer than three entries throw IndexOutOfBoundsException.
        if(intent.extras!!.containsKey("ClinicInfo")){
            val infoList = intent.extras!!.getStringArrayList("ClinicInfo")!!

            patientIdCode = infoList[0]
            patientType = infoList[1].toInt()
            cityText.text = infoList[2]
        }

        // Sets patientId to 1 again, the same value init gave it.
        clinicFilter.patientId = 1
        clinicFilter.idCode = patientIdCode
        clinicFilter.patientType = patientType
        searchMode = SearchMode.Search

        loadData()


    }

    /**
     * Each call clears Global.selectedPlaceId to 0 before the task starts, so the task never sees
     * a place chosen earlier. As on the patient main screen, each call builds and shuts down its
     * own executor.
     */
    fun loadData() {

        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        progressBar.visibility = View.VISIBLE

        Global.selectedPlaceId = 0

        executor.execute(ActionRunnable(this, handler, 0))
        executor.shutdown()
    }



}
