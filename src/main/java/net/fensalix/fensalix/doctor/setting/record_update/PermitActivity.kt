/*
 * Builds a form for recording a permit: organization, issue and expiry dates, code, description
 * and a photo view. onCreate sets up the shared drawer and header, inflates the permit sidebar,
 * binds the fields and pads views for the system bars. It then connects PermitClickListener with
 * indices 0 to 4 to organization, issue date, expiry date, photo and record. The issue and expiry
 * date callbacks are kept in fields, and the activity-result launcher delivers its result to the
 * PermitSelectionCallback with index 0. Both dates start as the same value, stored in permitData
 * as well as in their text views.
 */
package net.fensalix.fensalix.doctor.setting.record_update

import android.os.Bundle
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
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
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.C_2
import com.google.android.material.navigation.NavigationView
import app.text2.ApiDateUtils
import kotlinx.coroutines.Dispatchers
import menu.DrawerMenuType
import model.PermitItem
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import app.recordupdate.PermitClickListener
import app.recordupdate.PermitSelectionCallback
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.FieldTextWatcher
import tracking.ActivityTracker

class PermitActivity : ActivityHost() {

    lateinit var drawerLayout  : DrawerLayout
    lateinit var progressBar   : ProgressBar

    lateinit var txtTitle     : TextView
    lateinit var txtSubtitle  : TextView
    lateinit var txtDescription : TextView
    lateinit var txtCompany    : TextView
    lateinit var txtAddress  : TextView
    lateinit var txtIssueDate  : TextView
    lateinit var txtExpireDate : TextView

    lateinit var btnOrganization : LinearLayoutCompat
    lateinit var btnIssueDate   : LinearLayoutCompat
    lateinit var btnExpireDate  : LinearLayoutCompat

    lateinit var edtPermitCode  : EditText
    lateinit var edtDescription : EditText
    lateinit var ivPermitPhoto  : ImageView
    lateinit var btnRecord      : Button

    /**
     * Tasks sent to this IO view run one at a time.
     */
    val dispatcher = Dispatchers.IO.limitedParallelism(1)

    @JvmField var pendingAction = defaultMode
    @JvmField var expireDateCallback : PermitSelectionCallback? = null
    @JvmField var issueDateCallback : PermitSelectionCallback? = null
    @JvmField val dateHelper = ApiDateUtils(0)
    /**
     * Holds the values the form shows; onCreate fills both dates before any listener is attached.
     */
    @JvmField val permitData = PermitItem()
    @JvmField var isEditable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_general_list)

        drawerLayout = findViewById(R.id.generalDrawerLayout)
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        val toolbar = findViewById<Toolbar>(R.id.generalToolbar)
        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val navigationHeader = navigationView.getHeaderView(0)
        BaseFragment().attach(this, navigationHeader,drawerLayout, DrawerMenuType.All)

        val headerTitle  = findViewById<TextView>(R.id.txtHeaderTitle)
        val headerImage  = findViewById<ImageView>(R.id.imgLogo)
        headerTitle.text = getString(R.string.action_permit_title)
        val bitmap = Global.endpoints.sessionState
        if (bitmap != null) headerImage.setImageBitmap(bitmap)

        // some options for sidebar layout
        val stub = findViewById<ViewStub>(R.id.stubContainer)
        stub.layoutResource = R.layout.admissions_sidebar_permit
        stub.inflate()

        progressBar    = findViewById(R.id.listProgress)
        txtTitle       = findViewById(R.id.txtPermitTitle)
        txtSubtitle    = findViewById(R.id.txtPermitSubtitle)
        txtDescription = findViewById(R.id.txtDescription)
        txtCompany     = findViewById(R.id.txtCompany)
        txtAddress     = findViewById(R.id.txtAddress)
        txtIssueDate   = findViewById(R.id.txtIssueDate)
        txtExpireDate  = findViewById(R.id.txtExpireDate)

        btnOrganization = findViewById(R.id.btnOrganization)
        btnIssueDate  = findViewById(R.id.btnIssueDate)
        btnExpireDate   = findViewById(R.id.btnExpire)

        edtPermitCode   = findViewById(R.id.edtPermitCode)
        edtDescription  = findViewById(R.id.edtDescription)
        ivPermitPhoto   = findViewById(R.id.imgPhoto)
        btnRecord       = findViewById(R.id.btnRecord)

        // enableEdgeToEdge lets content draw under the system bars, so the drawer layout takes its
        // top and bottom padding from the bar insets. Returning CONSUMED stops these insets from
        // being dispatched to its children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.generalDrawerLayout)){
                view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top    = systemBars.top,
                bottom = systemBars.bottom
            )
            WindowInsetsCompat.CONSUMED
        }

        // The main container pads only left and right from the bar insets, leaving vertical
        // padding to the drawer layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainContainer)){
                view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left   = systemBars.left,
                right  = systemBars.right
            )
            WindowInsetsCompat.CONSUMED
        }

        // set back presser
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 29))
        btnOrganization.setOnClickListener(PermitClickListener(this, 0))

        // The callback indices match the click listeners: 1 for the issue date and 2 for the
        // expiry date.
        issueDateCallback  = PermitSelectionCallback(this, 1)
        permitData.issueDate = ApiDateUtils.getTodayPersianDate(true)
        txtIssueDate.text = permitData.issueDate
        // The expiry date starts equal to the issue date, so both text views show the same value
        // until one is changed.
        permitData.expireDate = permitData.issueDate
        txtExpireDate.text = permitData.expireDate
        btnIssueDate.setOnClickListener(PermitClickListener(this, 1))
        btnExpireDate.setOnClickListener(PermitClickListener(this, 2))
        expireDateCallback  = PermitSelectionCallback(this, 2)

        ActivityTracker.register(this)

        edtPermitCode.addTextChangedListener(FieldTextWatcher(11, this))
        // Index 3 is the photo view and index 4 the record button, completing the 0 to 4 set used
        // by this screen's listener.
        ivPermitPhoto.setOnClickListener(PermitClickListener(this, 3))
        btnRecord.setOnClickListener(PermitClickListener(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        ActivityTracker.unregister(this)
    }

    /**
     * Registered as a property initializer, so it runs while the activity is constructed and
     * before it is started, which registerForActivityResult requires. Results go to the callback
     * with index 0.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(C_2(1),
        PermitSelectionCallback(this, 0))

    companion object {
        const val defaultMode  = 0
    }
}
