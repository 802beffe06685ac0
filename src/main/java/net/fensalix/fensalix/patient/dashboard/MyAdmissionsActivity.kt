/*
 * Lists the patient's admissions. onCreate builds the shared drawer frame, inflates the admissions
 * layout, sets up the recycler view, starts the first load, and then hooks an ActivityCallback to
 * the nested scroll view. Loading goes through startBackgroundTask, which submits an
 * ActionRunnable holding this activity and a main-looper Handler to a one-off worker thread.
 * Paging state is kept in the currentPage, loadedCount, totalCount and pageSize fields on the
 * activity.
 */
package net.fensalix.fensalix.patient.dashboard

import app.background.tasks.ActionRunnable
import app.recordupdate.BackPressCallback
import app.recordupdate.BaseFragment
import app.setting.loaders.ActivityCallback
import app.profile.AdmissionTab
import app.admission.AdmissionController
import paging.AdmissionsPage
import app.host.ActivityHost
import app.host.DrawerToggle
import menu.DrawerMenuType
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
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import app.drawer.DrawerMenuBuilder as g
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView

import java.util.concurrent.Executors

class MyAdmissionsActivity : ActivityHost() {
    lateinit var currentType: AdmissionTab
    lateinit var toggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout
    lateinit var nestedSV: NestedScrollView
    lateinit var rvMyAdmissions: RecyclerView
    /**
     * Looked up once in onCreate and reused by startBackgroundTask, so startBackgroundTask must
     * not run before onCreate has assigned it.
     */
    lateinit var progressBar: ProgressBar
    @JvmField var pendingTitle: String? = null
    @JvmField var itemList = AdmissionsPage()
    /**
     * Pages are numbered from 1, while the two counters start at 0; pageSize is fixed at 10.
     */
    @JvmField var currentPage = 1
    @JvmField var loadedCount = 0
    @JvmField var totalCount = 0
    @JvmField val pageSize = 10
    @JvmField val adapter = AdmissionController(0)
    @JvmField val admissions = ArrayList<Any>()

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
        baseFragment.i(this, headerView, drawerLayout, DrawerMenuType.MyAdmission)

        val txtTitleHeader: TextView = findViewById(R.id.txtTitleHeader)
        val ivUser: ImageView = findViewById(R.id.ivUser)
        txtTitleHeader.text = getString(R.string.myAdmissions2)
        val photo = Global.endpoints.profileImage
        if (photo != null) {
            ivUser.setImageBitmap(photo)
        }
        val viewStub: ViewStub = findViewById(R.id.stub)
        viewStub.layoutResource = R.layout.fragment_my_admission
        viewStub.inflate()

        // Both lookups depend on the stub having been inflated just above.
        progressBar = findViewById(R.id.progressBar)
        nestedSV = findViewById(R.id.nestedScrollView)

        currentInstance = this

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 6))
        rvMyAdmissions = findViewById(R.id.rvMyAdmissions)
        rvMyAdmissions.layoutManager = LinearLayoutManager(this)

        // Set before the first load, so the lateinit currentType is assigned before the task,
        // which holds this activity, could read it.
        currentType = AdmissionTab.MyAdmissions

        startBackgroundTask()
        // The scroll listener is attached after the first load is submitted; both steps happen
        // within this one onCreate call.
        nestedSV.setOnScrollChangeListener(ActivityCallback(8, this))

    }

    /**
     * The progress bar is shown on the main thread before submitting. The executor is then shut
     * down, so its single thread ends once the ActionRunnable returns.
     */
    fun startBackgroundTask() {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        progressBar.visibility = View.VISIBLE
        executor.execute(ActionRunnable(
            this, handler, 28
        ))
        executor.shutdown()
    }

    companion object {
        lateinit var currentInstance: MyAdmissionsActivity
    }
}
