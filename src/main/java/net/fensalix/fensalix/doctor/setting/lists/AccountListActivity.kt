/*
 * Shows the accounts list screen. The shared header and drawer layout is built, the refreshable
 * list layout is inflated into the view stub, and the add card is bound to a ClickHandler. The
 * activity registers with ActivityTracker in onCreate and unregisters in onDestroy. In between, it
 * launches loadAccounts with itself on lifecycleScope, so that coroutine is cancelled if the
 * activity is destroyed first. accounts and accountRepository are public members for code outside
 * this class.
 */
package net.fensalix.fensalix.doctor.setting.lists

import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ClickHandler
import app.setting.loaders.loadAccounts
import tracking.ActivityTracker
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import java.util.ArrayList

class AccountListActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var rvList: RecyclerView
    lateinit var progressBar: ProgressBar
    /**
     * limitedParallelism(1) gives a view of Dispatchers.IO that runs at most one of its coroutines
     * at a time, so work sent to it runs one piece after another.
     */
    val accountRepository = Dispatchers.IO.limitedParallelism(1)
    @JvmField var accounts = ArrayList<Any>()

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
        txtTitle.text = getString(R.string.Accounts)
        val logo = Global.endpoints.logo
        if (logo != null) imgLogo.setImageBitmap(logo)
        viewStub.layoutResource = R.layout.rv_refresh_layout
        viewStub.inflate()

        rvList = findViewById(R.id.rvList)
        progressBar = findViewById(R.id.progressBar)
        val cardAdd = findViewById<CardView>(R.id.cardAdd)

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 19)
        )

        cardAdd.setOnClickListener(
            ClickHandler(
                16,
                this
            )
        )

        // Set before the load is launched, since a RecyclerView lays out no rows without a layout
        // manager.
        rvList.layoutManager = LinearLayoutManager(this)
        ActivityTracker.register(this)
        // lifecycleScope runs on the main thread by default, so loadAccounts starts there. It is
        // handed this activity rather than the coroutine scope.
        lifecycleScope.launch { loadAccounts(this@AccountListActivity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.unregister(this)
    }

    private companion object {

        const val DEFAULT_CODE = 0
    }
}
