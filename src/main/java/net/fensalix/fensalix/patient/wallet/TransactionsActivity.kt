/*
 * Shows the wallet transactions list inside the shared drawer layout. After wiring the drawer
 * toggle, menu, title and cached logo, it inflates the transactions layout, binds the progress
 * bar, scroll view and RecyclerView, and gives the list a vertical LinearLayoutManager.
 * loadTransactions then shows the progress bar and runs ActionRunnable on its own one-thread
 * executor with a main-looper Handler. An ActionDispatcher is attached as the NestedScrollView's
 * scroll listener once that first load is queued. instance, pageNumber and transactions are
 * public, so other classes can reach them.
 */
package net.fensalix.fensalix.patient.wallet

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.tasks.ActionDispatcher
import app.background.tasks.ActionRunnable
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.text2.ApiDateUtils
import com.google.android.material.navigation.NavigationView
import app.host.ActivityHost
import app.host.DrawerToggle
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import menu.DrawerMenuType
import java.util.concurrent.Executors

// هذا الصف مسؤول عن صفحة عرض العمليات المالية: يجهّز الصفحة، يحمّل البيانات، ويعرضها في قائمة
class TransactionsActivity : ActivityHost() {

    // خصائص الصف (دوال مساعدة وعناصر واجهة):
    lateinit var drawerLayout: DrawerLayout
    lateinit var progressBar: ProgressBar
    lateinit var nestedSV: NestedScrollView
    lateinit var rvTransactions: RecyclerView
    /**
     * Starts at 1; neither onCreate nor loadTransactions changes it.
     */
    @JvmField var pageNumber = 1
    @JvmField val loader = ApiDateUtils()
    @JvmField var transactions = ArrayList<Any>()
    lateinit var toggle: DrawerToggle

    companion object {
        @JvmField var instance: TransactionsActivity? = null
    }

    // تهيئة الصفحة عند الفتح: إعداد القائمة الجانبية، الشعار، والبيانات
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.open_drawer)

        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView: NavigationView = findViewById(R.id.sideDrawer)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toggle = DrawerToggle(this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        val header = navigationView.getHeaderView(0)
        val drawerMenu = BaseFragment()
        drawerMenu.i(this@TransactionsActivity, header, drawerLayout, DrawerMenuType.Transactions)

        val mainTitle: TextView = findViewById(R.id.MainPageTitle)
        val workCenterLogoImage: ImageView = findViewById(R.id.WorkCenterLogoImage)
        mainTitle.text = getString(R.string.alamaliyat_almalia)
        val logoImageBitmap = Global.endpoints.logo
        if (logoImageBitmap != null) {
            workCenterLogoImage.setImageBitmap(logoImageBitmap)
        }

        val contentStub: ViewStub = findViewById(R.id.Content)
        contentStub.layoutResource = R.layout.transactions
        contentStub.inflate()

        progressBar = findViewById(R.id.ProgressBar)
        nestedSV = findViewById(R.id.NestedScrollView)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 9))

        instance = this

        rvTransactions = findViewById(R.id.RecyclerView)
        rvTransactions.layoutManager = LinearLayoutManager(this)
        loadTransactions()
        nestedSV.setOnScrollChangeListener(ActionDispatcher(this, 2))
    }

    // دالة: تُشغّل مهمة الخلفية الخاصة بالحصول على قائمة العمليات وتحديث العرض.
    fun loadTransactions() {
        // Each call makes a new executor, so two calls in a row run on separate threads and can
        // overlap; nothing here waits for an earlier load.
        val backgroundProcess = Executors.newSingleThreadExecutor()
        val transactionsFetched: Handler = Handler(Looper.getMainLooper())
        // Looked up on every call rather than read from the field; the view exists only once
        // onCreate has inflated the transactions layout.
        progressBar = findViewById(R.id.ProgressBar)
        progressBar.visibility = View.VISIBLE
        // Clears the shared Global.selectedPlaceId on every call, before the background task is
        // queued.
        Global.selectedPlaceId = 0

        backgroundProcess.execute(ActionRunnable(this, transactionsFetched, 7))
        // shutdown lets the queued task finish and then frees its thread; this executor accepts no
        // further tasks.
        backgroundProcess.shutdown()
    }
}
