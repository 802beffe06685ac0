package net.fensalix.fensalix.doctor.setting.record_update

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.host.ActivityHost
import app.host.DrawerToggle
import com.google.android.material.navigation.NavigationView
import app.setting.loaders.ActivityCallback
import menu.DrawerMenuType
import models.ServiceCenterModel
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import app.recordupdate.BackPressCallback
import app.background.tasks.BaseFragment
import app.recordupdate.ServiceCenterClickListener
import app.recordupdate.ServiceCenterScreen
import app.remote3.DataRepository
import app.background.tasks.ActionRunnable
import app.background.tasks.FieldTextWatcher
import app.ui.listeners.DigitsFormatter
import java.util.concurrent.Executors

/**
 * Activity for configuring the doctor's service center.
 *
 * Lets the doctor enter the service center name, address and phone, pick a city
 * and a geographical location, and confirm the data.
 *
 * @property drawerLayout Root navigation drawer layout.
 * @property txtGeographicalLocation Displays the currently selected geographical location.
 * @property btnConfirm Submits the service center configuration.
 */
class ServiceCenterActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    lateinit var txtLabelName: TextView
    lateinit var txtLabelPhone: TextView
    lateinit var txtLabelAddress: TextView
    lateinit var txtCity: TextView
    lateinit var txtZone: TextView
    lateinit var txtGeographicalLocation: TextView

    lateinit var btnCity: LinearLayoutCompat
    lateinit var btnGeographicalLocation: LinearLayoutCompat
    lateinit var btnConfirm: Button

    lateinit var edtServiceCenterName: EditText
    lateinit var edtAddress: EditText
    lateinit var edtPhone1: EditText

    lateinit var progressBar: ProgressBar

    /**
     * Filled in onResume from Global.selectedItem.message rather than in onCreate.
     */
    @JvmField var geoLocation = ServiceCenterModel()
    @JvmField var serviceCenterList = ArrayList<Any>()
    lateinit var requestType: ServiceCenterScreen
    @JvmField val locationHelper = DataRepository()

    @JvmField var pendingListener: ActivityCallback? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Sets up the navigation drawer and the service center layout, wires up the
     * click listeners and text watchers, then fetches the existing service center
     * with [ServiceCenterScreen.GetServiceCenterFromPodium].
     *
     * @param savedInstanceState Saved state bundle from the previous instance (may be `null`).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.base_activity_drawer_toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val toolbar = findViewById<View>(R.id.toolbarBase) as Toolbar

        setSupportActionBar(toolbar)
        val toggle = DrawerToggle(this, drawerLayout, toolbar)
        val headerView = DigitsFormatter.attachDrawer(drawerLayout, toggle, navigationView, "getHeaderView(...)")
        BaseFragment().setUpMenu(
            this, headerView, drawerLayout, DrawerMenuType.All
        )

        val txtToolbar = findViewById<TextView>(R.id.txtToolbar)
        val imgToolbar = findViewById<ImageView>(R.id.imgToolbar)

        txtToolbar.text = getString(R.string.A0032)
        val profileImage = Global.endpoints.profileImage
        if (profileImage != null) imgToolbar.setImageBitmap(profileImage)

        val stub = findViewById<ViewStub>(R.id.section_stub)
        stub.layoutResource = R.layout.general_main_part
        stub.inflate()

        txtLabelName = findViewById(R.id.txtLabelServiceCenterName)
        txtLabelPhone = findViewById(R.id.txtLabelPhone)
        txtLabelAddress = findViewById(R.id.txtLabelAddress)
        txtCity = findViewById(R.id.txtCity)
        txtZone = findViewById(R.id.txtZone)
        txtGeographicalLocation = findViewById(R.id.txtGeoGraphicalLocation)

        btnCity = findViewById(R.id.btnCity)
        btnGeographicalLocation = findViewById(R.id.btnMap)
        btnConfirm = findViewById(R.id.btnConfirm)

        edtServiceCenterName = findViewById(R.id.edtName)
        edtAddress = findViewById(R.id.edtAddress)
        edtPhone1 = findViewById(R.id.edtPhone1)

        // These three fields are only looked up locally. They get no FieldTextWatcher, unlike
        // name, address and phone1.
        val edtPhone2 = findViewById<EditText>(R.id.edtPhone2)
        val edtEmail = findViewById<EditText>(R.id.edtEmail)
        val edtWebsite = findViewById<EditText>(R.id.edtNote)

        progressBar = findViewById(R.id.progressBarServiceCenter)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))

        btnCity.setOnClickListener(ServiceCenterClickListener(this, 0))

        pendingListener = ActivityCallback(5, this)

        btnGeographicalLocation.setOnClickListener(ServiceCenterClickListener(this, 1))
        btnConfirm.setOnClickListener(ServiceCenterClickListener(this, 2))

        // All three required fields share watcher id 13, so an edit in any of them is handled the
        // same way.
        edtServiceCenterName.addTextChangedListener(FieldTextWatcher(13, this))
        edtAddress.addTextChangedListener(FieldTextWatcher(13, this))
        edtPhone1.addTextChangedListener(FieldTextWatcher(13, this))

        // Assigned before fetchServiceCenters() so the lateinit property is initialized by the
        // time the background task starts.
        requestType = ServiceCenterScreen.GetServiceCenterFromPodium
        // A centre handed over by the list's edit button ("Update") is shown as it is; otherwise
        // the doctor's own centre is loaded.
        @Suppress("DEPRECATION")
        val edited = intent.getSerializableExtra("Update") as ServiceCenterModel?
        if (edited != null) { geoLocation = edited; showCenter() } else fetchServiceCenters()
    }

    /** Puts the loaded or handed-over centre into the form. */
    fun showCenter() {
        edtServiceCenterName.setText(geoLocation.name)
        edtAddress.setText(geoLocation.address)
        edtPhone1.setText(geoLocation.phone1)
        txtZone.text = geoLocation.cityName
    }

    /**
     * Called when the activity returns to the foreground.
     *
     * When the global category is 19 and a location text is set, splits it at "GL"
     * into the two parts of [geoLocation] and shows the first part.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the location picker, so the shown
        // location follows the latest selection while the category stays 19.
        if (Global.category == 19) {
            val locationName = Global.selectedItem.message
            if (locationName != null) {
                // The text must contain "GL". For example, "35.7GL51.4" splits into latitude
                // "35.7" and longitude "51.4". Without "GL" there is only one part, and
                // location[1] throws IndexOutOfBoundsException.
                val location = locationName.split("GL")
                geoLocation.latitude = location[0]
                geoLocation.longitude = location[1]
                // Only the latitude part is shown next to the label; the longitude is kept in
                // geoLocation but not displayed.
                val displayText = String.format("%s %s", getString(R.string.geographicalLocationLabel), geoLocation.latitude)
                txtGeographicalLocation.text = displayText
            }
        }
    }

    /**
     * Shows the progress bar, disables the confirm button and runs the
     * service center request on a background thread.
     *
     * Called from [onCreate].
     */
    fun fetchServiceCenters() {
        // A new single-thread executor is made per call. The handler is bound to the main looper,
        // so work posted to it runs on the UI thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        progressBar.visibility = View.VISIBLE
        // Confirm stays disabled while the request runs, so it cannot be submitted before the
        // existing data arrives. Nothing in this method re-enables it.
        btnConfirm.isEnabled = false
        executor.execute(ActionRunnable(this, handler, 22))
        // shutdown() still lets the already submitted task finish, then the thread ends. The
        // executor accepts no further work.
        executor.shutdown()
    }
}
