/*
 * Builds the service center list screen and then starts loading it. It sets the shared list
 * layout, the drawer toggle on the toolbar, the title and logo, and the content stub. It
 * configures a vertical RecyclerView and installs the back-press and fab handlers. Last, it
 * launches loadServiceCenters2 in a coroutine, passing the activity itself, so the loader can
 * reach the public fields rvList, progressBar, fab and items. No list type or adapter field is set
 * here, and the launch comes after every lateinit field has been assigned.
 */
package net.fensalix.fensalix.doctor.setting.lists

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ClickHandler
import app.host.ActivityHost
import app.host.DrawerToggle
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import app.helpers.DrawerSetup
import menu.DrawerMenuType
import app.scheduling.IoScheduler
import app.setting.loaders.loadServiceCenters2
import kotlinx.coroutines.launch
import com.google.android.material.navigation.NavigationView
import net.fensalix.fensalix.R.id
import net.fensalix.fensalix.R.layout
import net.fensalix.fensalix.R.string
import net.fensalix.fensalix.general.Global

class ServiceCenterListActivity : ActivityHost() {

    companion object {
        const val defaultMode = 0
    }

    lateinit var drawerLayout: DrawerLayout
    lateinit var rvList: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var fab: CardView
    /**
     * Each instance builds its own dispatcher at construction, before onCreate runs.
     */
    val dispatcher: TaskDispatcher = IoScheduler.INSTANCE.limitedTo(1)
    /**
     * Exposed as a plain Java field; items is typed Any, so element types are not checked here.
     */
    @JvmField var items = arrayListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must come first; findViewById returns null before it, which fails on the non-null
        // fields.
        setContentView(layout.cmp_app_activity_with_recyclerview)
        drawerLayout = findViewById(id.drawer)
        val navigationView = findViewById<NavigationView>(id.navigation_view)
        val toolbar = findViewById<View>(id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val toggle = DrawerToggle(this, drawerLayout, toolbar)
        val header = DrawerSetup.attachToggle(drawerLayout, toggle, navigationView, "getHeaderView(...)")
        BaseFragment().setupDrawer(
            topActivity = this,
            header = header,
            mDrawerLayout = drawerLayout,
            DrawerMenuType.All
        )

        val title = findViewById<TextView>(id.drawer_bootbar_title)
        val logo = findViewById<ImageView>(id.drawer_bootbar_logo)

        title.text = getString(string.txt_service_center_list)
        Global.endpoints.logoBitmap?.let { logo.setImageBitmap(it) }
        val stub = findViewById<ViewStub>(id.view_stub_content)
        stub.setLayoutResource(layout.cmp_login_content)
        // The stub inflates only once, so the list, progress bar and fab are looked up after it
        // has replaced itself.
        stub.inflate()

        rvList = findViewById(id.recyclerViewPrimarySecond)
        progressBar = findViewById(id.progressBar)
        fab = findViewById(id.fab)
        // Lifecycle-bound registration, so the callback is removed automatically on destruction.
        onBackPressedDispatcher.addCallback(
            this, BackPressCallback(
                this, 25
            )
        )
        fab.setOnClickListener(ClickHandler(20, this))
        // Without a layout manager a RecyclerView lays out no items.
        rvList.layoutManager = LinearLayoutManager(
            /* context = */ this,
            /* orientation =*/ LinearLayoutManager.VERTICAL,
            /* reverseLayout =*/ false
        )
        // Runs in lifecycleScope on the main thread and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { loadServiceCenters2(this@ServiceCenterListActivity) }
    }
}
