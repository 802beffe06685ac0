/*
 * Shows the doctor search and its result list inside the shared drawer layout. onCreate inflates
 * search_doctors into the main stub and attaches listener classes to the search button, the
 * search-mode switch and the scroll view. It then fills searchParams from the intent extras.
 * loadDoctors shows the progress bar and runs an ActionRunnable on a one-shot background thread
 * with a main-looper Handler. The runnable and the listeners get the activity itself, so they can
 * reach its public fields and the static instance.
 */
package net.fensalix.fensalix.patient.reservation

import B2.PatientModel
import repository.DataHelper as ItemHelper
import app.background.tasks.ActionRunnable
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ClickHandler
import app.background.tasks.DoctorsListener
import app.background.tasks.ReservationClickListener
import app.background.tasks.SearchScope
import app.menu.CallbackHandler as f_2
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
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.host.DrawerToggle
import app.host.ActivityHost
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import android.graphics.Bitmap
import menu.DrawerMenuType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DoctorsActivity : ActivityHost() {

    lateinit var toggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout
    lateinit var llvSearchPart: LinearLayoutCompat
    lateinit var llvSearch: LinearLayoutCompat
    lateinit var txtCity: TextView
    lateinit var rvDoctors: RecyclerView

    lateinit var progressBar: ProgressBar
    lateinit var searchType: SearchScope
    lateinit var doctorsListener : DoctorsListener

    @JvmField val pagingHelper = ItemHelper(1)
    @JvmField val filterHelper = f_2(16)
    /**
     * Holds the raw string list of whichever intent extra was read last, not doctor records.
     */
    @JvmField var doctors: ArrayList<String> = ArrayList()
    /**
     * Search criteria start with patientId 1 and patientType -1; patientType stays -1 when no
     * intent key supplies a type.
     */
    @JvmField val searchParams = PatientModel().apply {
        patientId = 1
        patientType = -1
    }
    @JvmField var cityList: ArrayList<String> = ArrayList()

    @JvmField val expertises: ArrayList<Any> = ArrayList()
    @JvmField var recentVisits: ArrayList<String> = ArrayList()

    companion object {
        @JvmField var instance: DoctorsActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar);
        p(toolbar);

        toggle = DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState()

        val headerView = navigationView.getHeaderView(0)
        val base = BaseFragment()
        base.i(this, headerView, drawerLayout, DrawerMenuType.All)

        val txtContent = findViewById<TextView>(R.id.txtContent);
        val imgContentLogo = findViewById<ImageView>(R.id.imgContentLogo);
        txtContent.text = getString(R.string.title_patient);
        val img: Bitmap? = Global.endpoints.logo
        if (img != null) {
            imgContentLogo.setImageBitmap(img);
        }
        val stubMain = findViewById<ViewStub>(R.id.stubMain)
        stubMain.layoutResource = R.layout.search_doctors
        stubMain.inflate()

        val firstName = findViewById<EditText>(R.id.etFirstName)
        val lastName = findViewById<EditText>(R.id.etLastName)
        val mainOption = findViewById<RadioButton>(R.id.rbMain)
        val btnSearch = findViewById<Button>(R.id.btnSearch)
        val btnSwitchSearch = findViewById<LinearLayoutCompat>(R.id.btnSwitchSearch)
        val nsvMain = findViewById<NestedScrollView>(R.id.nsvMain)

        // llvSearchPart is bound to R.id.llvSearch and llvSearch to R.id.llSearch; both start GONE
        // below.
        llvSearchPart = findViewById(R.id.llvSearch)
        llvSearch = findViewById(R.id.llSearch)
        txtCity = findViewById(R.id.txtCity)
        rvDoctors = findViewById(R.id.rvDoctors)
        progressBar = findViewById(R.id.progressBar)

        i().addCallback(this, BackPressCallback(this, 2))

        // The listener gets the EditText and RadioButton views themselves, not their current
        // values, along with the index 2.
        btnSearch.setOnClickListener(ReservationClickListener(this, firstName, lastName, mainOption, 2))
        btnSwitchSearch.setOnClickListener(ClickHandler(1, this))
        doctorsListener = DoctorsListener(this)
        rvDoctors.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The scroll view gets its own DoctorsListener, separate from the one stored in
        // doctorsListener, so state held by one is not seen by the other.
        nsvMain.setOnScrollChangeListener(DoctorsListener(this))

        DoctorsActivity.instance = this

        llvSearchPart.visibility = View.GONE
        llvSearch.visibility = View.GONE

        // MainSearchInfo is checked on its own, outside the chain below, so it can combine with a
        // later key. If both MainSearchInfo and RecentVisitsInfo are present, firstName keeps the
        // main-search value, while doctors, patientType and the city text are overwritten from the
        // recent-visits list.
        if (intent.extras!!.containsKey("MainSearchInfo")) {
            doctors = intent.extras!!.getStringArrayList("MainSearchInfo")!!
            searchParams.firstName = doctors.get(0)
            searchParams.patientType = doctors.get(1).toInt()
            txtCity.text = doctors.get(2)
        }
        if (intent.extras!!.containsKey("RecentVisitsInfo")) {
            doctors = intent.extras!!.getStringArrayList("RecentVisitsInfo")!!
            searchParams.patientType = doctors.get(0).toInt()
            txtCity.text = doctors.get(1)
        }
        else if (intent.extras!!.containsKey("ExpertiseInfo")) {
            doctors = intent.extras!!.getStringArrayList("ExpertiseInfo")!!
            searchParams.lastName = doctors.get(0)
            lastName.setText(doctors.get(1))
            searchParams.patientType = doctors.get(2).toInt()
            txtCity.text = doctors.get(3)
        }
        // patientId is set back to 1 after the extras are read.
        searchParams.patientId = 1

        // searchType is assigned before the first loadDoctors call, so it is already set when the
        // first request starts.
        searchType = SearchScope.Search

        loadDoctors()
    }

    fun loadDoctors() {
        // Each call uses a new single-thread executor that is shut down right after the task is
        // submitted; the runnable still runs to completion, and the main-looper Handler lets it
        // post work to the UI thread.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        progressBar.visibility = View.VISIBLE

        // Unlike the profile screen, this resets the shared selected place to 0 on every load, not
        // only when the screen is created.
        Global.selectedPlaceId = 0

        executor.execute(ActionRunnable(this, handler, 2))
        executor.shutdown()
    }
}
