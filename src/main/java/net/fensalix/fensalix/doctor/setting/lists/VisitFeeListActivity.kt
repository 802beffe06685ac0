/*
 * Shows a settings screen that puts a list inside the shared drawer layout. Depending on the
 * global selection step, it either starts loading visit fees into that list or reveals the
 * sidebar. onCreate builds the toolbar, drawer and header, inflates the sidebar stub, binds the
 * recycler view and progress bar, and attaches click listeners and a back-press callback that each
 * receive this activity. Loading is handed to a loader in app.setting.loaders that also takes the
 * activity, so the public fields expose the list views and request state to it. The tracker
 * registration made in onCreate is undone in onDestroy.
 */
package net.fensalix.fensalix.doctor.setting.lists

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBarDrawerToggle
import app.host.ActivityHost
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import admissions.listeners.ListSelectionListener
import app.setting.loaders.ActivityCallback
import app.setting.loaders.VisitFeeListClickListener
import app.setting.loaders.VisitFeeRequestType
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import tracking.ActivityTracker
import app.util.AppUtils

class VisitFeeListActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var rvList: RecyclerView
    lateinit var progressBar: ProgressBar

    /**
     * A view of the IO dispatcher that runs at most one task at a time, so work sent through it is
     * serialized.
     */
    val dispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Assigned only when the selection step is 2; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestType: VisitFeeRequestType
    @JvmField var mode  = defaultMode
    @JvmField var status  = 0
    @JvmField var loadCount = 0
    @JvmField var listener : ActivityCallback? = null

    @JvmField val store = AppUtils()
    @JvmField var items = ArrayList<Any>()
    @JvmField var summaryPresenter: ListSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_general_list)
        drawerLayout = findViewById(R.id.generalDrawerLayout)
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        val toolbar = findViewById<Toolbar>(R.id.generalToolbar)
        setSupportActionBar(toolbar)
        // The toggle links the toolbar's navigation icon to the drawer, and syncState sets the
        // icon to match whether the drawer is currently open or closed.
        val toggle = ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val navigationHeader = navigationView.getHeaderView(0)
        BaseFragment().attach(this, navigationHeader,drawerLayout, DrawerMenuType.All)

        val headerTitle  = findViewById<TextView>(R.id.txtHeaderTitle)
        val headerImage  = findViewById<ImageView>(R.id.imgLogo)
        headerTitle.text = getString(R.string.action_setting_actions)
        // The logo is replaced only when a bitmap is present.
        val bitmap = Global.endpoints.sessionState
        if (bitmap != null) headerImage.setImageBitmap(bitmap)

        // some options for sidebar layout
        val stub = findViewById<ViewStub>(R.id.stubContainer)
        // The layout must be set before inflate, which replaces the stub with that layout;
        // sidebarContainer below can only be found afterwards.
        stub.layoutResource = R.layout.general_sidebar_record
        stub.inflate()

        val sidebar = findViewById<LinearLayoutCompat>(R.id.sidebarContainer)
        val scrolls = findViewById<LinearLayoutCompat>(R.id.mainScrollLayout)

        val card = findViewById<CardView>(R.id.cvUnComplete)
        val txtMessage = findViewById<TextView>(R.id.txtMessage)
        val txtStatus = findViewById<TextView>(R.id.txtStatus)

        rvList    = findViewById(R.id.generalList)
        progressBar     = findViewById(R.id.listProgress)
        rvList.layoutManager = LinearLayoutManager(this)

        // set back presser and others event like track things
        ActivityTracker.register(this)
        // Passing the activity as lifecycle owner lets the dispatcher drop this callback when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this,
            BackPressCallback(
                this,
                27
            )
        )
        listener  = ActivityCallback(4, this)

        card.setOnClickListener(VisitFeeListClickListener(this, 0))

        // Step 2 starts a visit-fee list load and step 3 only shows the sidebar. Any other value
        // leaves the list empty and requestType unset.
        when (Global.selectionStep){
            2 -> {
                requestType = VisitFeeRequestType.List
                loadVisitFees()
            }
            3 -> { sidebar.visibility = View.VISIBLE }
        }

        scrolls.setOnClickListener(VisitFeeListClickListener(this, 1))

        summaryPresenter = ListSelectionListener(txtMessage,txtStatus,this)
    }

    fun loadVisitFees(){
        // Runs in lifecycleScope, so the load is cancelled along with the activity. The fully
        // qualified name selects the top-level loader rather than this no-argument member.
        lifecycleScope.launch { app.setting.loaders.loadVisitFees(this@VisitFeeListActivity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        ActivityTracker.unregister(this)
    }

    companion object {
        const val defaultMode  = 0
    }
}
