/*
 * Sets up a date-range filter screen for the account turnover string passed as the
 * "AccountTurnover" intent extra. Both ends of the range start as today's date. The two date rows
 * and the search button share AccountTurnoverClickListener, told apart by modes 0, 1 and 2, and a
 * ListSelectionListener holds both date views. onCreate starts no request itself; the only path to
 * one is the search button's listener. repository and turnovers are public members for code
 * outside the class. The activity registers with ActivityTracker in onCreate and unregisters in
 * onDestroy.
 */
package net.fensalix.fensalix.doctor.setting.lists

import app.background.tasks.BaseFragment
import app.background.tasks.BackPressCallback
import tracking.ActivityTracker
import android.os.Bundle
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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import admissions.listeners.ListSelectionListener
import com.google.android.material.navigation.NavigationView
import app.setting.loaders.AccountTurnoverClickListener
import kotlinx.coroutines.Dispatchers
import menu.DrawerMenuType
import app.text2.ApiDateUtils
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import java.util.ArrayList

class AccountTurnoverActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    lateinit var layoutFilter: LinearLayoutCompat
    lateinit var txtTotal: TextView
    lateinit var btnSearch: Button
    lateinit var rvAccountTurnover: RecyclerView
    lateinit var progressBar: ProgressBar

    @JvmField var listener: ListSelectionListener? = null
    /**
     * limitedParallelism(1) gives a view of Dispatchers.IO that runs at most one coroutine at a
     * time.
     */
    val repository = Dispatchers.IO.limitedParallelism(1)
    @JvmField val helper = ApiDateUtils(0)

    @JvmField var isFirstLoad = true
    /**
     * Range values held as strings. onCreate sets both to the same today value, so an untouched
     * filter covers one day.
     */
    @JvmField var startDate = ""
    @JvmField var endDate = ""
    @JvmField var accountTurnover = ""
    @JvmField var turnovers = ArrayList<Any>()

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
        txtTitle.text = getString(R.string.AccountTurnover)
        val logo = Global.endpoints.logo
        if (logo != null) imgLogo.setImageBitmap(logo)
        viewStub.layoutResource = R.layout.acc_turnover_activity_filter
        viewStub.inflate()

        layoutFilter = findViewById(R.id.layoutFilter)
        txtTotal = findViewById(R.id.txtTotal)
        btnSearch = findViewById(R.id.btnSearch)
        rvAccountTurnover = findViewById(R.id.rvAccountTurnover)
        progressBar = findViewById(R.id.progressBar)

        val txtFromDate = findViewById<TextView>(R.id.txtFromDate)
        val txtToDate = findViewById<TextView>(R.id.txtToDate)
        val layoutSelectDate = findViewById<LinearLayoutCompat>(R.id.layoutSelectDate)
        val layoutSelectEndDate = findViewById<LinearLayoutCompat>(R.id.layoutSelectEndDate)

        // Pads the views by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.drawer_layout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets them continue on to this view's children.
            insets
        }
        // A second listener, on root_layout, pads that view by the same system-bar insets. If it
        // sits inside drawer_layout, this padding adds to its parent's.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 20)
        )

        // startDate is set before endDate copies it; in the other order endDate would copy the
        // empty initial value.
        startDate = ApiDateUtils.getTodayPersianDate(true)
        txtFromDate.text = startDate
        endDate = startDate
        txtToDate.text = endDate
        layoutSelectDate.setOnClickListener(AccountTurnoverClickListener(this, 0))
        layoutSelectEndDate.setOnClickListener(AccountTurnoverClickListener(this, 1))
        listener = ListSelectionListener(
            this,
            txtFromDate,
            txtToDate,
            2
        )

        // Registered here and removed in onDestroy, so the tracker's entry lasts as long as the
        // activity.
        ActivityTracker.register(this)
        rvAccountTurnover.layoutManager = LinearLayoutManager(this)
        // The !! makes the extra mandatory: starting this activity without an "AccountTurnover"
        // string throws a NullPointerException here.
        accountTurnover = intent.getStringExtra("AccountTurnover")!!
        // Bound last, after accountTurnover is read, so no search can be started before that value
        // is set.
        btnSearch.setOnClickListener(
            AccountTurnoverClickListener(
                this,
                2
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.unregister(this)
    }

    private companion object {

        const val DEFAULT_CODE = 0
    }
}
