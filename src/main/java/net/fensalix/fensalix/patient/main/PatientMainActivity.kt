/*
 * Builds the patient home screen inside the shared drawer-and-toolbar shell: the view stub is
 * filled with the patient main layout, and below a banner sit five sections (expertises, recent
 * visits, clinics, advertising doctors, comments), each with a horizontal RecyclerView. onCreate
 * wires the views and listeners and hides every section. It then sets the starting section to
 * PatientInfo and calls loadData. loadData shows the progress bar and hands a numbered runnable to
 * a one-off background executor, together with a Handler bound to the main looper. The item lists,
 * adapters and the static activeInstance are public fields that other code can reach.
 */
package net.fensalix.fensalix.patient.main

import app.background.tasks.ActionRunnable
import app.clicks.ActionClickListener
import repository.DataHelper as ClinicAdapter
import app.host.ActivityHost
import app.host.DrawerToggle
import menu.DrawerMenuType
import fragment.TabClickListener
import fragment.PatientMainSection
import app.background.tasks.MultiTypeAdapter as ItemAdapter
import app.admission.AdmissionController
import app.recordupdate.BackPressCallback as BackPressHandler
import app.background.tasks.BaseFragment
import app.settings.DetailInfo
import app.setting.loaders.ActivityCallback
import app.recent.RecentVisitsData
import home.ProfileResponse
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import net.fensalix.fensalix.R
import java.util.concurrent.Executors

class PatientMainActivity: ActivityHost() {
    companion object {
        @JvmField
        var activeInstance: PatientMainActivity? = null
    }

    lateinit var drawerToggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout
    lateinit var headerView: View
    lateinit var personImage: ImageView
    lateinit var cityButton: TextView

    lateinit var bannerLayout: LinearLayoutCompat
    lateinit var txtBannerTitle: TextView
    lateinit var txtBannerDescription: TextView
    lateinit var txtBannerSubDescription: TextView
    lateinit var expertisesLayout: LinearLayoutCompat
    lateinit var recentVisitsLayout: LinearLayoutCompat
    lateinit var clinicsLayout: LinearLayoutCompat
    lateinit var advertisingDoctorsLayout: LinearLayoutCompat
    lateinit var commentsLayout: LinearLayoutCompat

    lateinit var expertisesTitle: TextView
    lateinit var recentVisitsTitle: TextView
    lateinit var advertisingDoctorsTitle: TextView
    lateinit var commentsTitle: TextView

    lateinit var expertisesList: RecyclerView
    lateinit var recentVisitsList: RecyclerView
    lateinit var clinicsList: RecyclerView
    lateinit var advertisingDoctorsList: RecyclerView
    lateinit var commentsList: RecyclerView

    lateinit var progressBar: ProgressBar

    /**
     * Built when the activity is constructed, before onCreate, so it already exists when the views
     * are wired.
     */
    @JvmField val clinicAdapter = ClinicAdapter(2)

    lateinit var listAdapter: ItemAdapter
    @JvmField var recentVisitsAdapter = ProfileResponse()
    @JvmField var patientInfo = DetailInfo()
    @JvmField var commentsAdapter = RecentVisitsData()

    /**
     * All section lists start empty, and every section layout is set to GONE in onCreate, so
     * nothing shows until loading fills them.
     */
    @JvmField var expertiseItems = ArrayList<Any>()
    var recentVisitItems = ArrayList<Any>()
    @JvmField var clinicItems = ArrayList<Any>()
    @JvmField var advertisingDoctorItems = ArrayList<Any>()
    @JvmField var commentItems = ArrayList<Any>()
    // The city list of the city picker (section Cities) and the callback its pick goes to.
    @JvmField var cityItems = ArrayList<Any>()
    @JvmField val dialogListener = ActivityCallback(8, this)

    /**
     * Marks which section the loading chain is working on; onCreate sets it before the first load.
     */
    lateinit var selectedTab: PatientMainSection

    /**
     * Starts empty rather than null, so it can be read before the user types anything.
     */
    var searchText: String = ""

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

        // getHeaderView(0) needs at least one header in the NavigationView; a null result assigned
        // to this non-null property throws at once.
        headerView = navigationView.getHeaderView(0)
        BaseFragment().i(this, headerView, drawerLayout, DrawerMenuType.All)
        // This lookup runs before the stub is inflated, so the image must come from the root
        // layout, not from activity_patient_main.
        personImage = findViewById(R.id.personImageView)
        personImage.setOnClickListener(TabClickListener(this, 0))

        // Every findViewById for the banner, sections and lists below works only after inflate(),
        // because those views exist only in activity_patient_main.
        val mainViewStub = findViewById<ViewStub>(R.id.mainViewStub)
        mainViewStub.layoutResource = R.layout.activity_patient_main
        mainViewStub.inflate()

        bannerLayout = findViewById(R.id.bannerLayout)
        txtBannerTitle = findViewById(R.id.txtBannerTitle)
        txtBannerDescription = findViewById(R.id.txtBannerDescription)
        txtBannerSubDescription = findViewById(R.id.txtBannerSubDescription)
        expertisesLayout = findViewById(R.id.expertisesLayout)
        recentVisitsLayout = findViewById(R.id.recentVisitsLayout)
        clinicsLayout = findViewById(R.id.clinicsLayout)
        advertisingDoctorsLayout = findViewById(R.id.advertisingDoctorsLayout)
        commentsLayout = findViewById(R.id.commentsLayout)

        expertisesTitle = findViewById(R.id.expertisesTitle)
        recentVisitsTitle = findViewById(R.id.recentVisitsTitle)
        advertisingDoctorsTitle = findViewById(R.id.advertisingDoctorsTitle)
        commentsTitle = findViewById(R.id.commentsTitle)

        progressBar = findViewById(R.id.recycleProgressBar)

        val expertisesTitleLayout = findViewById<LinearLayoutCompat>(R.id.expertisesTitleLayout)
        val clinicsTitleLayout = findViewById<LinearLayoutCompat>(R.id.clinicsTitleLayout)

        // Registered with this activity as lifecycle owner, so the callback is tied to the
        // activity's lifecycle.
        backDispatcher().addCallback(this, BackPressHandler(this, 7))

        cityButton = findViewById(R.id.cityButton)

        val searchTerm = findViewById<SearchView>(R.id.searchEditText)
        // search_src_text is the EditText inside AppCompat's SearchView; the cast throws if that
        // child is missing, and the text is set to 13sp.
        val searchEditText = searchTerm.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val searchButton = findViewById<ImageView>(R.id.searchPlaceButton)
        // The query listener and the search button both get the same SearchView, so both see the
        // same query text.
        searchTerm.setOnQueryTextListener(AdmissionController(this, searchTerm))
        searchButton.setOnClickListener(ActionClickListener(this, searchTerm, 18))
        cityButton.setOnClickListener(TabClickListener(this, 1))

        // Created here but not attached to any of the five lists in this method.
        listAdapter = ItemAdapter(9, this)

        expertisesList = findViewById(R.id.expertisesList)
        // All five lists use horizontal, non-reversed linear layout managers.
        expertisesList.layoutManager =  LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recentVisitsList = findViewById(R.id.recentVisitsList)
        recentVisitsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        clinicsList = findViewById(R.id.clinicsList)
        clinicsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        advertisingDoctorsList = findViewById(R.id.advertisingDoctorsList)
        advertisingDoctorsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        commentsList = findViewById(R.id.commentsList)
        commentsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // TabClickListener is told apart by its number: 0 person image, 1 city button, 2
        // expertises title, 3 clinics title.
        expertisesTitleLayout.setOnClickListener(TabClickListener(this, 2))
        clinicsTitleLayout.setOnClickListener(TabClickListener(this, 3))

        // Assigned before loadData, so anything that reads activeInstance while the load runs
        // finds this instance.
        PatientMainActivity.activeInstance = this

        // Each section starts hidden, so a section that loading never fills stays out of view.
        bannerLayout.visibility = View.GONE
        expertisesLayout.visibility = View.GONE
        recentVisitsLayout.visibility = View.GONE
        clinicsLayout.visibility = View.GONE
        advertisingDoctorsLayout.visibility = View.GONE
        commentsLayout.visibility = View.GONE

        // These texts come from string resources, so they follow the device locale.
        patientInfo.title = getString(R.string.doc)
        patientInfo.message = getString(R.string.hsh)
        patientInfo.hint = getString(R.string.was)

        // Must be set before loadData. Reading a lateinit property before assignment throws
        // UninitializedPropertyAccessException. The chain starts with the patient's own data, which
        // the later sections (expertises, clinics) take the city from.
        selectedTab = PatientMainSection.PatientInfo
        loadData()
    }

    /**
     * A new executor is made on each call and no reference is kept. shutdown() lets the queued
     * task finish and the thread end, so two calls can run at the same time. The progress bar is
     * touched directly, so this must be called on the main thread.
     */
    fun loadData() {

        val executor = Executors.newSingleThreadExecutor()
        // Bound to the main looper, so any work posted through it runs on the UI thread, where
        // views may be changed.
        val handler = Handler(Looper.getMainLooper())

        progressBar.visibility = View.VISIBLE

        executor.execute(ActionRunnable(this, handler, 29))
        executor.shutdown()
    }
}
