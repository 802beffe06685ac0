/*
 * Builds the admission search screen inside the shared header and drawer layout, inflating the
 * search form into the view stub and binding its rows, pickers and buttons to listener objects
 * that receive this activity. The filter starts as today's date at both ends with status 0. After
 * that the in-person row is clicked once in code, and the search button is wired last. Every load
 * goes through loadAdmissions, which resets statusCode, shows the progress bar, disables the
 * search button and runs an ActionRunnable on a new background thread with a main-thread handler.
 * The public fields are state that the helper objects can read and write, and searchMode must be
 * assigned before each load because it is lateinit.
 */
package net.fensalix.fensalix.doctor.manage_admissions

import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ActionDispatcher
import app.background.tasks.MultiTypeAdapter as AdmissionsAdapter
import app.background.tasks.ActionRunnable
import app.background.tasks.TypedTextItem
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBarDrawerToggle
import app.host.ActivityHost
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import admissions.listeners.AdmissionOperation as AdmissionAction2
import admissions.listeners.AdmissionSearchClickListener
import admissions.listeners.DialogResultListener
import admissions.listeners.ListSelectionListener
import admissionmodel.AdmissionFilter
import admission.NextPageScrollListener
import com.google.android.material.navigation.NavigationView
import paging.Paginator
import app.clicks.ActionClickListener
import menu.DrawerMenuType
import app.text2.ApiDateUtils
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import java.util.ArrayList
import java.util.concurrent.Executors

class SearchAdmissionsActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    lateinit var layoutOptions: LinearLayoutCompat
    lateinit var btnInPersonAdmission: LinearLayoutCompat
    lateinit var txtStartDate: TextView
    lateinit var txtTotal: TextView
    lateinit var txtAdmStatus: TextView
    lateinit var txtNoAdmissionFound: TextView
    lateinit var btnSearch: Button
    lateinit var rvAdmissions: RecyclerView
    lateinit var progressBar: ProgressBar
    /**
     * Lateinit and not set in onCreate. Every caller shown assigns it right before calling
     * loadAdmissions, which reads it, so a load started without assigning it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchMode: AdmissionAction2

    @JvmField var startDatePicker: ListSelectionListener? = null
    @JvmField var statusPicker: DialogResultListener? = null
    var dialogLauncher: ActionDispatcher? = null

    @JvmField val helper = ApiDateUtils(0)
    @JvmField val filter = AdmissionFilter()
    @JvmField val adapter = AdmissionsAdapter(13, this)

    /**
     * HTTP status of the last request, as the background task stores it. Every new load resets it
     * to DEFAULT_CODE (0) first, so a code read afterwards belongs to that load.
     */
    @JvmField var statusCode = DEFAULT_CODE
    @JvmField var admissions = ArrayList<Any>()
    /**
     * Page of the search's answer to ask for next: a new search asks for page 1, whose rows replace the list's; each
     * page that answers moves it on, and scrolling to the list's end asks for it, adding its rows.
     */
    @JvmField var page = 1
    /** The request of the search the shown list came from: its later pages are asked with it, whatever the form shows now. */
    @JvmField var searched = ""
    @JvmField val defaultStatus = Paginator(1)
    @JvmField var selectedIndex = -1
    @JvmField var isFirstLoad = true
    /**
     * Stays true when the intent carries no "Today" key. Only an explicit false keeps the
     * date-search and today rows visible.
     */
    @JvmField var isToday = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.base_header)

        drawerLayout = findViewById(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        val imgLogo = findViewById<ImageView>(R.id.imgLogo)
        val viewStub = findViewById<ViewStub>(R.id.main_content)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        @Suppress("DEPRECATION")
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0)
        // Calling syncState after registering the toggle makes the toolbar's drawer icon match
        // whether the drawer is currently open or closed.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val navHeader = navigationView.getHeaderView(0)
        val base = BaseFragment()
        base.setupDrawer(this, navHeader, drawerLayout, DrawerMenuType.All)
        txtTitle.text = getString(R.string.SearchAdmissions)
        val logo = Global.endpoints.logo
        if (logo != null) imgLogo.setImageBitmap(logo)
        // The stub is inflated before any form view is looked up, because those views exist only
        // after inflate().
        viewStub.layoutResource = R.layout.manage_admissions_activity_search
        viewStub.inflate()

        layoutOptions = findViewById(R.id.layoutOptions)
        btnInPersonAdmission = findViewById(R.id.btnInPersonAdmission)
        txtStartDate = findViewById(R.id.txtStartDate)
        txtTotal = findViewById(R.id.txtTotal)
        txtAdmStatus = findViewById(R.id.txtAdmStatus)
        txtNoAdmissionFound = findViewById(R.id.txtNoAdmissionFound)
        btnSearch = findViewById(R.id.btnSearch)
        rvAdmissions = findViewById(R.id.rvAdmissions)
        progressBar = findViewById(R.id.pbAdmissions)

        val layoutAllAdm = findViewById<LinearLayoutCompat>(R.id.layoutAllAdm)
        val layoutConfirm = findViewById<LinearLayoutCompat>(R.id.layoutConfirm)
        val layoutUnconfirm = findViewById<LinearLayoutCompat>(R.id.layoutUnconfirm)
        val layoutServiceCenters = findViewById<LinearLayoutCompat>(R.id.layoutServiceCenters)
        val layoutInProgress = findViewById<LinearLayoutCompat>(R.id.layoutInProgress)
        val layoutDateSearch = findViewById<LinearLayoutCompat>(R.id.layoutDateSearch)
        val layoutSelectDate = findViewById<LinearLayoutCompat>(R.id.layoutSelectDate)
        val layoutToday = findViewById<LinearLayoutCompat>(R.id.layoutToday)
        val layoutSelectEndDate = findViewById<LinearLayoutCompat>(R.id.layoutSelectEndDate)
        val layoutAdmStatus = findViewById<LinearLayoutCompat>(R.id.layoutAdmStatus)

        val tabAccordingToPeriod = findViewById<TextView>(R.id.tabAccordingToPeriod)
        val txtFromDate = findViewById<TextView>(R.id.txtFromDate)
        val txtToDate = findViewById<TextView>(R.id.txtToDate)

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 18)
        )

        // Set before any load, since a RecyclerView lays out no rows without a layout manager.
        rvAdmissions.layoutManager = LinearLayoutManager(this)
        // Scrolling to the end asks for the next page of the same search, as the Java admission lists do.
        rvAdmissions.addOnScrollListener(NextPageScrollListener(progressBar) {
            // Search with nextPage true keeps page at the value the last answered page moved it
            // to, so the following page is asked for instead of page 1.
            searchMode = AdmissionAction2.Search
            loadAdmissions(true)
        })

        // Extras are dereferenced with !!, so the activity must be started with an extras bundle,
        // even one that has no "Today" key.
        if (intent.extras!!.containsKey("Today")) {
            isToday = intent.extras!!.getBoolean("Today")
            if (isToday) {
                layoutDateSearch.visibility = View.GONE
                layoutToday.visibility = View.GONE
                // This is the same condition searchToday checks; in this case a load starts from
                // there instead of from the hidden button.
                if (Global.selectionStep == 2) btnSearch.visibility = View.GONE
            }
        }
        txtNoAdmissionFound.visibility = View.GONE

        btnInPersonAdmission.setOnClickListener(
            AdmissionSearchClickListener(
                this,
                0
            )
        )
        layoutAllAdm.setOnClickListener(AdmissionSearchClickListener(this, 2))
        layoutConfirm.setOnClickListener(AdmissionSearchClickListener(this, 3))
        layoutUnconfirm.setOnClickListener(AdmissionSearchClickListener(this, 4))

        // With selectionStep 2 the service-center row is hidden and the global section and
        // provider selection is kept. Otherwise that selection is cleared to section 0 and no
        // provider.
        if (Global.selectionStep == 2) layoutServiceCenters.visibility = View.GONE
        else {
            Global.selectedSectionId = 0
            Global.selectedProviderId = null
        }

        layoutInProgress.setOnClickListener(AdmissionSearchClickListener(this, 5))

        statusPicker = DialogResultListener(
            tabAccordingToPeriod,
            this,
            1
        )
        // Both ends of the range start as today's date, so an untouched filter searches a single
        // day. endDate copies startDate, so startDate must be set first.
        val today = ApiDateUtils.getTodayPersianDate(true)
        filter.startDate = today
        txtFromDate.text = today
        filter.endDate = filter.startDate
        txtToDate.text = filter.endDate
        layoutSelectDate.setOnClickListener(AdmissionSearchClickListener(this, 6))
        layoutSelectEndDate.setOnClickListener(AdmissionSearchClickListener(this, 7))
        startDatePicker = ListSelectionListener(
            this,
            txtFromDate,
            txtToDate,
            1
        )

        // items[0] is the default status label and pairs with status 0. The adm_status array
        // needs at least one entry or this indexing throws.
        val items = resources.getStringArray(R.array.adm_status)
        filter.status = 0
        txtAdmStatus.text = items[0]
        layoutAdmStatus.setOnClickListener(
            ActionClickListener(
                this,
                items,
                13
            )
        )

        dialogLauncher =
            ActionDispatcher(this, 29)

        // Clicks the in-person row in code after every filter default and picker above exists, so
        // its listener runs against a fully set-up form. The search button has no listener yet at
        // this point.
        btnInPersonAdmission.performClick()

        btnSearch.setOnClickListener(
            AdmissionSearchClickListener(
                this,
                1
            )
        )
    }

    /**
     * Runs on every return to the screen, including the first one after onCreate. When the global
     * selected item carries code 10, it shows the payment-completed message with timeCounter 200
     * and reloads the search from page 1.
     */
    override fun onResume() {
        super.onResume()
        if (Global.selectedItem.code == 10) {
            showMessage(
                message = getString(R.string.PaymentOpeartionCompletedSuccessfully),
                timeCounter = 200
            )
            searchMode = AdmissionAction2.Search
            loadAdmissions()
        }
    }

    /**
     * Starts a first-page search only for today's view at selectionStep 2, the case in which
     * onCreate hid the search button. In any other case it does nothing.
     */
    fun searchToday() {
        if (isToday && Global.selectionStep == 2) {
            searchMode = AdmissionAction2.Search
            loadAdmissions()
        }
    }

    /**
     * Starts a load; a search starts from the first page unless nextPage. The search button stays
     * disabled and the progress bar visible until the task updates the UI again.
     */
    @JvmOverloads
    fun loadAdmissions(nextPage: Boolean = false) {
        // Example: after pages 1 and 2 have answered, page is 3. A scroll call with nextPage true
        // asks for page 3, while a button search sets it back to 1. Other modes leave page
        // unchanged.
        if (searchMode == AdmissionAction2.Search && !nextPage) page = 1
        // Each call gets a new single-thread executor. The task is queued, then shutdown() lets it
        // finish while refusing more work, so the thread ends once the load is done.
        val executor = Executors.newSingleThreadExecutor()
        // Handler on the main looper, handed to the task so it can post back to the UI thread.
        val handler = Handler(Looper.getMainLooper())
        statusCode = DEFAULT_CODE
        progressBar.visibility = View.VISIBLE
        btnSearch.isEnabled = false
        executor.execute(ActionRunnable(this, handler, 20))
        executor.shutdown()
    }

    /**
     * Shows message through a TypedTextItem built with timeCounter. A null message is passed
     * through as it is.
     */
    fun showMessage(message: String?, timeCounter: Int) {
        TypedTextItem(
            this,
            timeCounter,
            message,
            1
        ).show()
    }

    private companion object {

        /**
         * Status code that every load starts from before any answer arrives.
         */
        const val DEFAULT_CODE = 0
    }
}
