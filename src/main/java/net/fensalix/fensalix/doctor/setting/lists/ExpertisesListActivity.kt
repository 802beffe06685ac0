/*
 * Builds the medical expertises list screen. It uses the shared header and drawer layout with the
 * refreshable list inflated into the view stub, wires the add card to a ClickHandler, and keeps
 * two ExpertisesListCallback objects as addAction and editAction. onCreate sets listMode to List
 * and then calls loadExpertises, which launches the loader from app.setting.loaders on
 * lifecycleScope with this activity. pageNumber, pageSize, totalCount, adapter and expertises
 * start at zero or empty and are public for code outside the class.
 */
package net.fensalix.fensalix.doctor.setting.lists

import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ClickHandler
import android.os.Bundle
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBarDrawerToggle
import app.host.ActivityHost
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.setting.loaders.ExpertisesListCallback
import app.setting.loaders.ExpertisesRequestType
import paging.Paginator as ExpertisesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import java.util.ArrayList

class ExpertisesListActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var rvList: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var fab: CardView
    /**
     * Assigned in onCreate before the first load; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listMode: ExpertisesRequestType

    @JvmField var pageNumber = 0
    @JvmField var pageSize = 0
    @JvmField var totalCount = DEFAULT_CODE
    @JvmField var addAction: ExpertisesListCallback? = null
    @JvmField var editAction: ExpertisesListCallback? = null
    /**
     * Runs at most one coroutine at a time on Dispatchers.IO.
     */
    val repository = Dispatchers.IO.limitedParallelism(1)
    @JvmField val adapter = ExpertisesAdapter(0)
    @JvmField var expertises = ArrayList<Any>()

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
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val navHeader = navigationView.getHeaderView(0)
        val base = BaseFragment()
        base.setupDrawer(this, navHeader, drawerLayout, DrawerMenuType.All)
        txtTitle.text = getString(R.string.MedicalExpertises)
        val logo = Global.endpoints.logo
        if (logo != null) imgLogo.setImageBitmap(logo)
        viewStub.layoutResource = R.layout.rv_refresh_layout
        viewStub.inflate()

        rvList = findViewById(R.id.rvList)
        progressBar = findViewById(R.id.progressBar)
        fab = findViewById(R.id.cardAdd)

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 21)
        )

        // The add and edit callbacks differ only in mode: 1 records the picked expertise (fab),
        // 0 confirms a row's delete.
        addAction = ExpertisesListCallback(
            this,
            1
        )
        // addAction is built before the card's listener is attached, so it already exists by the
        // time the card can be tapped.
        fab.setOnClickListener(
            ClickHandler(
                17,
                this
            )
        )

        editAction = ExpertisesListCallback(
            this,
            0
        )

        rvList.layoutManager = LinearLayoutManager(this)
        // Set before the first load, so the field is initialized whenever loadExpertises is called
        // from here.
        listMode = ExpertisesRequestType.List
        loadExpertises()
    }

    /**
     * Public, so the list can be reloaded by calling this again. Each call launches a new
     * coroutine on lifecycleScope, which is cancelled if the activity is destroyed.
     */
    fun loadExpertises() {
        // Fully qualified so the call names the loader function and not this method, which has the
        // same name.
        lifecycleScope.launch { app.setting.loaders.loadExpertises(this@ExpertisesListActivity) }
    }

    private companion object {

        const val DEFAULT_CODE = 0
    }
}
