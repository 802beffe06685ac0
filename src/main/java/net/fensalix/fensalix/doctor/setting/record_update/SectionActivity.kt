package net.fensalix.fensalix.doctor.setting.record_update

import android.graphics.Bitmap
import android.os.Bundle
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
import async.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher as SectionRepository
import com.google.android.material.navigation.NavigationView
import insets.InsetsCompat
import insets.InsetsPadding
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import tracking.ActivityTracker as ServerCallReceiver
import app.recordupdate.BackPressCallback
import app.recordupdate.SectionClickListener
import app.recordupdate.SectionSelectionCallback
import app.background.tasks.BaseFragment
import app.background.tasks.FieldTextWatcher
import app.ui.listeners.DigitsFormatter

/**
 * Activity for recording or updating a service section in the doctor settings area.
 *
 * The mode is determined at launch time via intent extras:
 *
 * - **Record mode** ("RecordSection" extra present).
 * - **Update mode** ("UpdateSection" extra present): the section name is pre-populated,
 *   the selection layout is hidden and the toolbar and button texts switch to update.
 *
 * @property drawerLayout Root navigation drawer layout.
 */
class SectionActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    lateinit var txtLabelName: TextView
    lateinit var txtLabelSection: TextView
    lateinit var txtLabelCount: TextView

    lateinit var edtSectionName: EditText

    lateinit var btnRecord: Button

    lateinit var progressBar: ProgressBar

    val repository: SectionRepository = DispatcherProvider.io.limitedTo(1)

    /**
     * Assigned only in update mode, so reading it after a record-mode launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sectionName: String
    /**
     * Stays DEFAULT_VALUE (0) in record mode; only the UpdateSection branch in onCreate assigns a
     * real id.
     */
    @JvmField var sectionId: Int = DEFAULT_VALUE

    @JvmField var recordState: Int = DEFAULT_VALUE

    /** `true` in record mode (create a new section); `false` in update mode. */
    @JvmField var isRecordMode = true

    lateinit var confirmListener: SectionSelectionCallback
    lateinit var cancelListener: SectionSelectionCallback

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Sets up the navigation drawer and the section input layout, detects the mode
     * from the launch intent extras and registers the server-call receivers.
     *
     * @param savedInstanceState Saved state bundle from the previous instance (may be `null`).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars from here on; the insets listeners set below add
        // the padding that keeps it clear of them.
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

        txtToolbar.text = getString(R.string.doctorMyServiceSection)
        // A null image leaves the toolbar image unchanged.
        val profileImage = Global.endpoints.profileImage
        if (profileImage != null) imgToolbar.setImageBitmap(profileImage)

        // The section fields live in this stub's layout, so every findViewById for them must come
        // after inflate(). The layout resource has to be set first, and a ViewStub can be inflated
        // only once.
        val stub = findViewById<ViewStub>(R.id.section_stub)
        stub.layoutResource = R.layout.service_activity_section_part
        stub.inflate()

        txtLabelName = findViewById(R.id.txtLabelName)
        txtLabelSection = findViewById(R.id.txtLabelSection)
        txtLabelCount = findViewById(R.id.txtLabelCount)

        edtSectionName = findViewById(R.id.edtSectionName)

        btnRecord = findViewById(R.id.btnRecord)
        progressBar = findViewById(R.id.progressBar)

        val navButton = findViewById<LinearLayoutCompat>(R.id.btnBackDoctorHome)
        val mainLayout = findViewById<LinearLayoutCompat>(R.id.selectionLayout)
        val activityView = findViewById<View>(R.id.drawer_layout)

        InsetsCompat.setInsetsListener(activityView, InsetsPadding(6))
        InsetsCompat.setInsetsListener(findViewById(R.id.contentMain), InsetsPadding(7))

        // Bound to this activity's lifecycle, so the callback is active only while started and is
        // removed on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))

        navButton.setOnClickListener(SectionClickListener(this, 0))

        confirmListener = SectionSelectionCallback(this, 0)
        cancelListener = SectionSelectionCallback(this, 1)

        // Detect mode: RecordSection extra → create mode; UpdateSection extra → rename mode.
        if (intent.extras!!.containsKey("RecordSection")) {
            isRecordMode = true
        } else if (intent.extras!!.containsKey("UpdateSection")) {
            val sectionInfo = intent.getStringArrayExtra("UpdateSection")
            // Expects at least [id, name], e.g. ["7", "Cardiology"] gives sectionId 7 and
            // sectionName "Cardiology". A non-numeric id throws NumberFormatException, and a
            // shorter array throws ArrayIndexOutOfBoundsException.
            sectionId = sectionInfo!![0].toInt()
            sectionName = sectionInfo[1]
            // Prefilled before the FieldTextWatcher is attached below, so this setText does not
            // reach that watcher.
            edtSectionName.setText(sectionName)
            isRecordMode = false
            mainLayout.visibility = View.GONE
            txtToolbar.text = getString(R.string.doctorUpdateSectionHeader)
            btnRecord.text = getString(R.string.doctorUpdateSection)
        }

        // Paired with unregister in onDestroy; both must stay in these two callbacks.
        ServerCallReceiver.register(this)

        edtSectionName.addTextChangedListener(
            FieldTextWatcher(
                12, this
            )
        )
        btnRecord.setOnClickListener(SectionClickListener(this, 1))
    }

    /**
     * Unregisters the server-call receivers.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServerCallReceiver.unregister(this)
    }
}
