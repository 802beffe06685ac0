/*
 * Builds a drawer-and-toolbar screen, inflates the visit fee form into a ViewStub and hands
 * clicks, back presses and text edits to helper objects that each receive this activity and an
 * integer. All setup happens in onCreate: base layout, drawer and toolbar first, then the form,
 * then listeners. Shared Global selection state is read, and possibly reset, on every creation.
 * Server-call receivers are registered in onCreate and unregistered in onDestroy, so their
 * lifetime matches the activity's.
 */
package net.fensalix.fensalix.doctor.setting.record_update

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
import app.setting.loaders.ActivityCallback
import menu.DrawerMenuType
import model.VisitFeeItem
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import tracking.ActivityTracker as ServerCallReceiver
import app.recordupdate.BackPressCallback
import app.background.tasks.BaseFragment
import app.recordupdate.VisitFeeClickListener
import app.background.tasks.FieldTextWatcher
import app.ui.listeners.DigitsFormatter
import watcher.AmountTextWatcher as FeeFormatWatcher

/**
 * Activity for recording a visit fee in the doctor settings area.
 *
 * The doctor enters a title and a fee; the fee field is formatted while typing.
 *
 * @property drawerLayout Root navigation drawer layout.
 */
class VisitFeeActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    lateinit var txtLabelName: TextView
    lateinit var txtLabelFee: TextView
    lateinit var txtLabelNote: TextView
    lateinit var txtLabelStatus: TextView

    lateinit var edtTitle: EditText
    lateinit var edtFee: EditText
    lateinit var edtNote: EditText

    lateinit var btnRecord: Button

    lateinit var progressBar: ProgressBar

    val repository: SectionRepository = DispatcherProvider.io.limitedTo(1)
    /**
     * A val, so the reference stays fixed for the activity's life even if its contents change.
     */
    @JvmField val feeData = VisitFeeItem()

    /**
     * Starts at DEFAULT_VALUE (0); nothing in this file changes it.
     */
    @JvmField var visitState = DEFAULT_VALUE

    /**
     * Stays null until onCreate assigns it, so any use before onCreate sees null.
     */
    @JvmField var activityCallback: ActivityCallback? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Sets up the navigation drawer and the fee input layout, applies the global
     * selection step, registers the server-call receivers and attaches the text watchers.
     *
     * @param savedInstanceState Saved state bundle from the previous instance (may be `null`).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.base_activity_drawer_toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // The cast throws ClassCastException if the view with this id is not a Toolbar.
        val toolbar = findViewById<View>(R.id.toolbarBase) as Toolbar

        setSupportActionBar(toolbar)
        val toggle = DrawerToggle(this, drawerLayout, toolbar)
        val headerView = DigitsFormatter.attachDrawer(drawerLayout, toggle, navigationView, "getHeaderView(...)")
        BaseFragment().setUpMenu(
            this, headerView, drawerLayout, DrawerMenuType.All
        )

        val txtToolbar = findViewById<TextView>(R.id.txtToolbar)
        val imgToolbar = findViewById<ImageView>(R.id.imgToolbar)

        txtToolbar.text = getString(R.string.doctorAddVisitFee)
        val profileImage = Global.endpoints.profileImage
        if (profileImage != null) imgToolbar.setImageBitmap(profileImage)

        val stub = findViewById<ViewStub>(R.id.section_stub)
        stub.layoutResource = R.layout.service_activity_visit_fee_part
        // After inflate the stub is replaced by the form layout; the lookups below would fail
        // before this, since the lateinit fields are non-null types.
        stub.inflate()

        txtLabelName = findViewById(R.id.txtLabelTitle)
        txtLabelFee = findViewById(R.id.txtLabelFee)
        txtLabelNote = findViewById(R.id.txtLabelNote)
        txtLabelStatus = findViewById(R.id.txtLabelStatus)

        edtTitle = findViewById(R.id.edtTitle)
        edtFee = findViewById(R.id.edtFee)
        edtNote = findViewById(R.id.edtNote)

        btnRecord = findViewById(R.id.btnRecord)

        progressBar = findViewById(R.id.progressBar)

        val mainLayout = findViewById<LinearLayoutCompat>(R.id.selectionLayoutVisitFee)
        val navButton = findViewById<LinearLayoutCompat>(R.id.btnBackVisitFee)
        val activityView = findViewById<View>(R.id.drawer_layout)

        // The root and the content view get separate insets listeners with different InsetsPadding
        // arguments, 8 and 9.
        InsetsCompat.setInsetsListener(activityView, InsetsPadding(8))
        InsetsCompat.setInsetsListener(findViewById(R.id.contentMain), InsetsPadding(9))

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))

        // Step 2 hides the selection layout; step 3 clears the previously selected section/provider.
        val step = Global.selectionStep
        // Any step other than 2 or 3 leaves both the layout and the globals untouched.
        if (step == 2) {
            mainLayout.visibility = View.GONE
        } else if (step == 3) {
            // This reset runs again on every recreation, for example after rotation, as long as
            // Global.selectionStep is still 3.
            Global.selectedSectionId = 0
            Global.selectedProviderId = null
        }

        navButton.setOnClickListener(VisitFeeClickListener(this, 0))
        activityCallback = ActivityCallback(6, this)

        // Paired with the unregister call in onDestroy.
        ServerCallReceiver.register(this)

        // The fee field gets two watchers, and they are notified in the order added: this
        // formatter first, then FieldTextWatcher. edtNote gets no watcher, so its edits never
        // reach FieldTextWatcher.
        edtFee.addTextChangedListener(FeeFormatWatcher(edtFee))

        edtTitle.addTextChangedListener(FieldTextWatcher(14, this))
        edtFee.addTextChangedListener(FieldTextWatcher(14, this))

        // The record button is wired last, after the fields and watchers it may rely on exist.
        btnRecord.setOnClickListener(VisitFeeClickListener(this, 1))
    }

    /**
     * Unregisters the server-call receivers.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServerCallReceiver.unregister(this)
    }
}
