/*
 * Shows and edits the patient's account details: it builds the shared drawer frame, inflates the
 * account form into the stub, binds the form views to fields, and fills the form from values saved
 * in Global.preferences. Clicks and image results go to ProfileClickListener and
 * ProfileImageHandler instances, each created with the activity and a number. startBackgroundTask
 * hands the activity to a RequestTask on a one-off worker thread, together with a main-thread
 * Handler. The lateinit views can only be used after onCreate has inflated the stub, and
 * currentInstance is set there too, so other code can reach the latest created instance.
 */
package net.fensalix.fensalix.patient.dashboard

import app.background.tasks.RequestTask
import app.ui.listeners.DigitsFormatter
import app.profile.ProfileClickListener
import app.profile.ProfileImageHandler
import app.profile.ProfileRequestType
import app.menu.CallbackHandler
import app.recordupdate.BackPressCallback
import app.recordupdate.BaseFragment
import model.DateRange
import app.host.ActivityHost
import app.host.DrawerToggle
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.C_2
import app.drawer.DrawerMenuBuilder as g

import com.google.android.material.navigation.NavigationView

import java.util.concurrent.Executors

class AccountDetailsActivity() : ActivityHost(
) {
    lateinit var photoListener: ProfileImageHandler
    /**
     * This is registered in a field initializer, so it runs while the activity is being
     * constructed. registerForActivityResult must be called before the activity reaches STARTED,
     * and moving this call into a later callback would throw.
     */
    @JvmField val permissionLauncher = registerForActivityResult(C_2(1), ProfileImageHandler(this, 0))
    lateinit var drawerLayout: DrawerLayout
    lateinit var ivPhoto: ImageView
    lateinit var txtName: TextView
    lateinit var txtSubtitle: TextView
    lateinit var txtHeader: TextView
    lateinit var txtCity: TextView
    lateinit var edtFirstName: EditText
    lateinit var edtLastName: EditText
    lateinit var edtIdCode: EditText
    lateinit var txtErrorFirstName: TextView
    lateinit var txtErrorLastName: TextView
    lateinit var txtErrorIdCode: TextView
    lateinit var rbFemale: RadioButton
    lateinit var rbMale: RadioButton
    lateinit var btnConfirm: Button
    @JvmField val photoCache = CallbackHandler(16)
    /**
     * onCreate replaces this with a copy filled from preferences, so the empty instance here only
     * lives until then.
     */
    @JvmField var profile = DateRange(
    )
    @JvmField var items = ArrayList<Any>()
    @JvmField var dataSource: ProfileRequestType? = null
    @JvmField var cityListener: ProfileImageHandler? = null
    @JvmField var genderListener: ProfileImageHandler? = null
    var selectedValue: String? = null
    @JvmField var savedCount = 0
    /** The picked photo as quoted Base64 JPEG, the body of the send-image request. */
    @JvmField var convertImage: String? = null

    /**
     * Order matters here. The header layout must be set before the drawer views are looked up, and
     * the stub must be inflated before any form view is found, because those views only exist
     * after inflation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.header)

        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView: NavigationView = findViewById(R.id.navView)
        val toolbar: Toolbar = findViewById(R.id.toolbar)

        setupToolbar(toolbar)

        val drawerToggle = DrawerToggle(this, drawerLayout, toolbar)
        // This returns the navigation header view, which is then handed to the drawer menu setup
        // below.
        val headerView = DigitsFormatter.attachDrawer(drawerLayout, drawerToggle, navigationView, "getHeaderView(...)")

        val baseFragment: g = BaseFragment()
        baseFragment.i(this, headerView, drawerLayout, DrawerMenuType.All)

        val txtTitleHeader: TextView = findViewById(R.id.txtTitleHeader)
        val ivUser: ImageView = findViewById(R.id.ivUser)
        txtTitleHeader.text = getString(R.string.accountDetails)
        // If no profile image is loaded, ivUser keeps whatever image the layout gives it.
        val photo = Global.endpoints.profileImage
        if (photo != null) {
            ivUser.setImageBitmap(photo)
        }
        val viewStub: ViewStub = findViewById(R.id.stub)
        // layoutResource has to be set before inflate(). inflate() replaces the stub with
        // fragment_accountdetails, and the findViewById calls for the form fields below depend on
        // that.
        viewStub.layoutResource = R.layout.fragment_accountdetails
        viewStub.inflate()

        // The callback is bound to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 3))
        // currentInstance is lateinit, so reading it before any onCreate has run throws. A later
        // instance overwrites it.
        currentInstance = this

        val btnBackPress: AppCompatImageView = findViewById(R.id.btnBackPress)
        val content: LinearLayoutCompat = findViewById(R.id.content)
        ivPhoto = findViewById(R.id.ivPhoto)
        txtName = findViewById(R.id.txtName)
        txtSubtitle = findViewById(R.id.txtSubtitle)
        txtHeader = findViewById(R.id.txtHeader)
        txtCity = findViewById(R.id.txtCity)
        edtFirstName = findViewById(R.id.edtFirstName)
        edtLastName = findViewById(R.id.edtLastName)
        edtIdCode = findViewById(R.id.edtIdCode)
        txtErrorFirstName = findViewById(R.id.txtErrorFirstName)
        txtErrorLastName = findViewById(R.id.txtErrorLastName)
        txtErrorIdCode = findViewById(R.id.txtErrorIdCode)
        btnConfirm = findViewById(R.id.btnConfirm)
        rbFemale = findViewById(R.id.rbFemale)
        rbMale = findViewById(R.id.rbMale)

        btnBackPress.setOnClickListener(ProfileClickListener(this, 1))
        Global.endpoints.profileImage?.let {
            ivPhoto.setImageBitmap(it)
        }
        // These listeners differ only in the number passed with the activity. genderListener and
        // cityListener are kept in nullable fields, while photoListener is lateinit.
        genderListener = ProfileImageHandler(this, 1)
        cityListener = ProfileImageHandler(this, 3)

        photoListener = ProfileImageHandler(this, 2)

        btnConfirm.setOnClickListener(ProfileClickListener(this, 0))
        content.setOnClickListener(ProfileClickListener(this, 2))

        // Restore the saved profile from preferences
        val loadedProfile = DateRange()
        // Missing keys fall back to 0 for gender and cityId and to an empty string for the text
        // fields, so a first launch shows an empty form.
        loadedProfile.gender = Global.preferences.getInt("gender", 0)
        loadedProfile.cityId = Global.preferences.getInt("cityId", 0)
        loadedProfile.firstName = Global.preferences.getString("firstName", "").toString()
        loadedProfile.lastName = Global.preferences.getString("lastName", "").toString()
        loadedProfile.idCode = Global.preferences.getString("idCode", "").toString()
        loadedProfile.cityName = Global.preferences.getString("cityName", "").toString()
        profile = loadedProfile

        txtCity.text = profile.cityName
        edtFirstName.setText(profile.firstName)
        edtLastName.setText(profile.lastName)
        // The ID code is shown through formattedIdCode() rather than as the raw idCode string.
        edtIdCode.setText(profile.formattedIdCode())

        // Only 0 and 1 check a button. A stored gender of 2 leaves both unchecked, while a missing
        // key (default 0) checks male.
        if (profile.gender == 0) {
            rbMale.isChecked = true
        }
        if (profile.gender == 1) {
            rbFemale.isChecked = true
        }
    }

    /**
     * Runs one RequestTask off the main thread on a fresh single-thread executor. The Handler
     * bound to the main looper is passed in, which gives the task a way back onto the UI thread.
     */
    fun startBackgroundTask() {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // The button is disabled before the task starts, so a second tap can't queue another
        // request while this one is running.
        btnConfirm.isEnabled = false

        executor.execute(
            RequestTask(
                this, handler, progressBar, 13
            )
        )
        // shutdown() lets the already submitted task finish but accepts no new work. The worker
        // thread therefore ends once the task returns instead of lingering after each call.
        executor.shutdown()
    }

    companion object {
        lateinit var currentInstance: AccountDetailsActivity
    }
}
