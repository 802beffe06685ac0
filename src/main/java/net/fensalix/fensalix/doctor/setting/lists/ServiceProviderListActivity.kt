/*
 * Builds the list of all service providers. It sets the shared list layout, the drawer toggle on
 * the toolbar, the title and logo, the content stub and a vertical RecyclerView. It then wires
 * left and right option views, whose text views are handed to a ListSelectionListener. No load is
 * started in onCreate. The activity registers with EventRegistry there and unregisters in
 * onDestroy, so the two calls must stay paired. The activity passes itself to ActivityCallback,
 * ClickHandler and ListSelectionListener, giving them access to its public fields, such as rvList,
 * progressBar, items and the paging counters.
 */
package net.fensalix.fensalix.doctor.setting.lists

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import admissions.listeners.ListSelectionListener
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ClickHandler
import app.host.ActivityHost
import app.host.DrawerToggle
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import tracking.ActivityTracker as EventRegistry
import app.helpers.DrawerSetup
import menu.DrawerMenuType
import app.scheduling.IoScheduler
import app.setting.loaders.ActivityCallback
import app.setting.loaders.ServiceProviderRequestType
import app.text2.ApiDateUtils
import app.ui2.NavigationClickListener
import com.google.android.material.navigation.NavigationView
import net.fensalix.fensalix.R.id
import net.fensalix.fensalix.R.layout
import net.fensalix.fensalix.R.string
import net.fensalix.fensalix.general.Global

class ServiceProviderListActivity : ActivityHost() {

    companion object {
        const val defaultMode = 0
    }

    lateinit var drawerLayout: DrawerLayout
    lateinit var rvList: RecyclerView
    lateinit var progressBar: ProgressBar
    val dispatcher: TaskDispatcher = IoScheduler.INSTANCE.limitedTo(1)
    /**
     * Created along with the activity object and exposed as a plain Java field.
     */
    @JvmField val lock = ApiDateUtils()
    @JvmField var items = arrayListOf<Any>()

    lateinit var adapter: ServiceProviderRequestType
    lateinit var viewType: ActivityCallback
    lateinit var header: ListSelectionListener
    @JvmField var pageIndex = 0
    @JvmField var pageSize = 0
    /**
     * pageIndex, pageSize and loadCount all start at 0, and nothing in this class changes them.
     */
    @JvmField var loadCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must precede every findViewById below; before it they return null, which fails on the
        // non-null fields.
        setContentView(layout.cmp_app_activity_with_recyclerview)

        drawerLayout = findViewById(id.drawer)
        val navigationView = findViewById<NavigationView>(id.navigation_view)
        val toolbar = findViewById<View>(id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        val toggle = DrawerToggle(
            this,
            drawerLayout,
            toolbar
        )
        // This local header shadows the header property, which is why the property is assigned
        // through this.header further down.
        val header = DrawerSetup.attachToggle(
            drawerLayout,
            toggle,
            navigationView,
            "getHeaderView(...)"
        )

        BaseFragment().setupDrawer(
            topActivity = this,
            header = header,
            mDrawerLayout = drawerLayout,
            DrawerMenuType.All
        )

        val title = findViewById<TextView>(id.drawer_bootbar_title)
        val logo = findViewById<ImageView>(id.drawer_bootbar_logo)

        title.text = getString(string.all_service_providers)
        Global.endpoints.logoBitmap?.let { logo.setImageBitmap(it) }
        val stub = findViewById<ViewStub>(id.view_stub_content)
        stub.setLayoutResource(layout.cmp_login_content)
        // A ViewStub inflates only once and replaces itself with its layout, so the option views
        // and the list are looked up after this call.
        stub.inflate()

        rvList = findViewById(id.recyclerViewPrimarySecond)
        progressBar = findViewById(id.progressBar)

        val radioLeft = findViewById<LinearLayoutCompat>(id.ll_select_left)
        val radioRight = findViewById<LinearLayoutCompat>(id.ll_select_right)
        val tvLeft = findViewById<TextView>(id.tv_select_left_text)
        val tvRight = findViewById<TextView>(id.tv_select_right_text)
        // Kept as a local rather than a field, so only its click listener refers to it after
        // onCreate.
        val selectedButton = findViewById<CardView>(id.fab)

        rvList.layoutManager = LinearLayoutManager(
            /* context = */ this,
            /* orientation =*/ LinearLayoutManager.VERTICAL,
            /* reverseLayout =*/ false
        )
        // Registered here and released again in onDestroy
        EventRegistry.register(this)
        // Registered with this activity as lifecycle owner, so the callback is dropped
        // automatically when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(
            this, BackPressCallback(
                this, 26
            )
        )
        viewType = ActivityCallback(
            3, this
        )
        selectedButton.setOnClickListener(NavigationClickListener(2))
        // Only the left option is made visible, and only the right option gets a click handler;
        // the left one gets no listener in this method.
        radioLeft.visibility = View.VISIBLE
        radioRight.setOnClickListener(ClickHandler(21, this))
        // Assigned last, after both text views have been found.
        this.header = ListSelectionListener(
            this,
            tvLeft,
            tvRight,
            5
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the registration is released once when the
        // activity ends.
        EventRegistry.unregister(this)
    }
}
