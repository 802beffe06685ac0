/*
 * Shows the patient's dashboard. After building the shared drawer frame, it inflates the dashboard
 * layout, binds the summary count views and the recycler view, and immediately starts one
 * background load through startBackgroundTask. The activity passes itself to RequestTask along
 * with a main-looper Handler and the progress bar. Fields such as currentFilter and the bound
 * views are therefore assigned before that task is submitted. currentInstance is set in onCreate
 * and points at the latest created dashboard.
 */
package net.fensalix.fensalix.patient.dashboard

import app.background.tasks.RequestTask
import app.recordupdate.BackPressCallback
import app.recordupdate.BaseFragment
import app.profile.AdmissionListMode
import app.admission.AdmissionController
import paging.AdmissionsPage
import app.host.ActivityHost
import app.host.DrawerToggle
import menu.DrawerMenuType
import data.DataStore
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.drawer.DrawerMenuBuilder as g
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView

import java.util.concurrent.Executors

class DashboardActivity : ActivityHost() {
    lateinit var toggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout
    lateinit var llvAllContent: LinearLayoutCompat
    lateinit var txtTotalVisits: TextView
    lateinit var txtPending: TextView
    lateinit var txtCompleted: TextView
    lateinit var txtUpcoming: TextView
    lateinit var txtCancelled: TextView
    lateinit var txtNextVisit: TextView
    lateinit var rvDashboard: RecyclerView
    @JvmField var pendingTitle: String? = null
    lateinit var currentFilter: AdmissionListMode
    @JvmField var pageCount = 0
    @JvmField var dataStore = DataStore()
    @JvmField var itemList = AdmissionsPage()
    @JvmField val admissionController = AdmissionController(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.header)
        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView: NavigationView = findViewById(R.id.navView)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)

        toggle = DrawerToggle(this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val headerView = navigationView.getHeaderView(0)

        val baseFragment: g = BaseFragment()
        baseFragment.i(this, headerView, drawerLayout, DrawerMenuType.Dashboard)

        val txtTitleHeader: TextView = findViewById(R.id.txtTitleHeader)
        val ivUser: ImageView = findViewById(R.id.ivUser)
        txtTitleHeader.text = getString(R.string.dashboard)
        val photo = Global.endpoints.profileImage
        if (photo != null) {
            ivUser.setImageBitmap(photo)
        }
        val viewStub: ViewStub = findViewById(R.id.stub)
        viewStub.layoutResource = R.layout.fragment_dashboard
        viewStub.inflate()

        // These lookups only succeed after the stub above has been inflated with
        // fragment_dashboard.
        llvAllContent = findViewById(R.id.allContent)
        txtTotalVisits = findViewById(R.id.txtTotalVisits)
        txtPending = findViewById(R.id.txtPending)
        txtCompleted = findViewById(R.id.txtCompleted)
        txtUpcoming = findViewById(R.id.txtUpcoming)
        txtCancelled = findViewById(R.id.txtCancelled)
        txtNextVisit = findViewById(R.id.txtNextVisit)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 5))
        currentInstance = this

        // The whole content block starts hidden; when the load starts, only the progress bar is
        // made visible.
        llvAllContent.visibility = View.GONE
        rvDashboard = findViewById(R.id.rvDashboard)
        // A RecyclerView lays out no items without a layout manager, so this is set before any
        // data is loaded.
        rvDashboard.layoutManager = LinearLayoutManager(this)

        // This is assigned before startBackgroundTask because currentFilter is lateinit and the
        // task holds this activity. Reading the field before assignment would throw.
        currentFilter = AdmissionListMode.Default
        startBackgroundTask()
    }

    /**
     * Unlike the form screens, no button is disabled here. The progress bar is shown and a
     * RequestTask is submitted to a fresh single-thread executor, which is shut down right away so
     * its thread exits once the task returns.
     */
    fun startBackgroundTask() {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        executor.execute(
            RequestTask(
                this, handler, progressBar, 16
            )
        )
        executor.shutdown()
    }

    companion object {
        lateinit var currentInstance: DashboardActivity
    }
}
