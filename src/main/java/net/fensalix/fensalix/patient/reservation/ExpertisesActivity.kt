/*
 * Builds the expertise screen: it sets up the shared drawer shell, inflates the expertise form
 * into the stub, sizes a three-column grid, reads the city and an optional expertise from the
 * launching intent, and then starts one ActionRunnable on a background thread with a main-thread
 * Handler. The static instance, rvExpertises, columnWidth, cityId, expertiseName and progressBar
 * are all assigned before execute is called. Anything reaching the activity through instance or
 * from the task therefore sees them already set.
 */
package net.fensalix.fensalix.patient.reservation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.background.tasks.ActionRunnable
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment as SideMenu
import app.host.DrawerToggle
import app.host.ActivityHost
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

@Suppress("DEPRECATION")
class ExpertisesActivity : ActivityHost() {

    lateinit var toggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout
    lateinit var rvExpertises: RecyclerView
    lateinit var progressBar: ProgressBar

    /**
     * Pixel width for one grid column. It stays 0 until onCreate computes it.
     */
    @JvmField var columnWidth: Int = 0
    /**
     * Holds -1 only until onCreate. After that it holds the intent's cityId (0 if that key is
     * absent, as Bundle.getInt returns 0) or the first ExpertiseInfo entry.
     */
    @JvmField var cityId: Int=-1
    @JvmField var expertiseName:String=""
    @JvmField var expertises = ArrayList<Map<String, Any>>()

    companion object {

        // Set to the most recently created activity in onCreate and never cleared in this class.
        @JvmField var instance:net.fensalix.fensalix.patient.reservation.ExpertisesActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_base)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout) // The root DrawerLayout
        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        var toolbar: Toolbar = findViewById(R.id.toolbar)
        p(toolbar)

        // ActionBarDrawerToggle handles the hamburger icon and opening/closing the Drawer
        toggle =  DrawerToggle(
            this,
            drawerLayout,
            toolbar
        )

        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        val navHeaderView = navigationView.getHeaderView(0)

        SideMenu().giveSideMenu(
            this,
            navHeaderView,
            drawerLayout,
            DrawerMenuType.All
         )

        val pageTitle = findViewById<TextView>(R.id.page_title)
        val logoImage = findViewById<ImageView>(R.id.logo_image)

        pageTitle.text =  getString(R.string.str934)

        val logoBitmap = Global.endpoints.logo

        if (logoBitmap != null) {
            logoImage.setImageBitmap(logoBitmap)
        }

        // Inflate the custom layout into the ViewStub
        val stub = findViewById<ViewStub>(R.id.stub)
        stub.layoutResource =  R.layout.activity_expertises_form
        // This must run before the findViewById calls for rvExpertises and progress_bar below,
        // because those views exist only in the inflated form layout.
        stub.inflate()

        i().addCallback(
            this,
            BackPressCallback(
                this,
                3
            )
        )

        this.rvExpertises =  findViewById<RecyclerView>(R.id.rvExpertises)
        // The span count 3 must match columnCount below, or columnWidth will not match the real
        // column width.
        this.rvExpertises.setLayoutManager(GridLayoutManager(this, 3))

        // Calculate column width dynamically
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val columnCount = 3
        // One third of the screen width minus 50 px. For a 1080 px wide display, 1080 / 3 = 360,
        // and 360 - 50 = 310. Integer division drops any remainder.
        this.columnWidth = screenWidth / columnCount - 50 // Set the text column width here
        instance = this

        // The intent's extras must be non-null or !! throws. A missing cityId key yields 0.
        this.cityId= intent.extras!!.getInt("cityId")

        // Check if ExpertiseInfo is present in the intent
        if (intent.extras!!.containsKey("ExpertiseInfo")) {
            val localExpertisesList =  intent.extras!!.getStringArrayList("ExpertiseInfo")
            // The first entry overrides the cityId read above and must parse as an Int, or toInt
            // throws NumberFormatException. For example, ["12", "x"] gives cityId 12 and
            // expertiseName "x". The list needs at least two entries.
            this.cityId = localExpertisesList!![0].toInt()
            this.expertiseName = localExpertisesList[1]
        }

        this.progressBar = findViewById(R.id.progress_bar)

        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        val handler =  Handler(Looper.getMainLooper())

        progressBar.visibility = View.VISIBLE

        // Reset before the task is queued, so it already holds 0 when the background work starts.
        Global.selectedPlaceId =0
        executorService.execute(ActionRunnable(
            this,
            handler,
            3)

        )
        // shutdown still lets the queued ActionRunnable run to completion. It only stops the
        // executor from accepting more tasks, so its thread ends once that run finishes.
        executorService.shutdown()
    }
}
