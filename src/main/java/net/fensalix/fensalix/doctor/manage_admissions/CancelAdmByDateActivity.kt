/*
 * Builds the cancel-admissions-by-date screen in the shared drawer layout and seeds its form.
 * After inflating content_manage_admissions it fills a DateRange with defaults and mirrors each
 * value into its label: today's Persian date for both dates, the current HH:mm for both times, and
 * index 0 for both option lists. Each row gets a click listener built with this activity and a
 * mode number, and the dialog callbacks and a dispatcher are kept in fields. Those helpers receive
 * the activity, so its public fields (admissionParams, filterState, the enable flags and the
 * stored callbacks) are the state they share.
 */
package net.fensalix.fensalix.doctor.manage_admissions

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.background.tasks.ActionDispatcher
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.text2.ApiDateUtils
import admissions.listeners.AdmissionClickListener
import admissions.listeners.AdmissionDialogCallback
import admissions.listeners.AdmissionListType
import admissions.listeners.OptionClickListener
import admissions.listeners.ItemSelectionCallback as SelectionCallback
import model.DateRange
import com.google.android.material.navigation.NavigationView
import drawer.setupDrawerHeader
import app.host.DrawerToggle
import app.host.ActivityHost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

class CancelAdmByDateActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    lateinit var txtErrorScSeSp: TextView
    lateinit var txtErrorEndDate: TextView
    lateinit var txtStartTime: TextView
    lateinit var txtErrorEndTime: TextView
    lateinit var txtEndTime: TextView
    lateinit var btnCancelAdmission: Button
    lateinit var progressBar: ProgressBar

    /**
     * Not assigned in onCreate; reading it before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listOfflineDialogEnum: AdmissionListType
    /**
     * The DateRange object stays the same for the activity's life; only its fields change.
     */
    @JvmField val admissionParams: DateRange = DateRange()
    @JvmField val filterState: ApiDateUtils = ApiDateUtils()
    /**
     * Both flags start true.
     */
    @JvmField var startEnabled = true
    @JvmField var endEnabled = true

    lateinit var dateDialog: AdmissionDialogCallback
    lateinit var startHandler: ActionDispatcher
    lateinit var timeSelector: SelectionCallback
    lateinit var typePicker: AdmissionDialogCallback

    companion object {
        const val DEFAULT_STATE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(R.layout.activity_drawer_base)

        drawerLayout = findViewById(R.id.drawerlayout)
        val navView = findViewById<NavigationView>(R.id.nav_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        p(toolbar)

        val toggle = DrawerToggle(
            this, drawerLayout, toolbar,
            )
        val headerView = drawerLayout.setupDrawerHeader(toggle, navView,"getHeaderView(...)")
        val baseFragment = BaseFragment()
        // All picks the full drawer menu, unlike the Register screen.
        baseFragment.setupNavigation(this, headerView, drawerLayout, DrawerMenuType.All)

        val txtDrawerTitle = findViewById<TextView>(R.id.txtDrawerTitle)
        val imgDrawerLogo = findViewById<ImageView>(R.id.imgDrawerLogo)
        txtDrawerTitle.text = getString(R.string.title_manage_admissions)
        Global.endpoints.logo?.let {
            imgDrawerLogo.setImageBitmap(it)
        }

        val content = findViewById<ViewStub>(R.id.content)
        content.layoutResource = R.layout.content_manage_admissions
        content.inflate()

        txtErrorScSeSp = findViewById<TextView>(R.id.txtManageAdmSelectedDay)
        txtErrorEndDate = findViewById<TextView>(R.id.txtManageAdmSelectedPatient)
        txtStartTime = findViewById<TextView>(R.id.txtManageAdmStartTime)
        txtErrorEndTime = findViewById<TextView>(R.id.txtManageAdmDate)
        txtEndTime = findViewById<TextView>(R.id.txtManageAdmEndTime)
        btnCancelAdmission = findViewById<Button>(R.id.btnManageAdmCancel)
        progressBar = findViewById<ProgressBar>(R.id.progressManageAdm)

        val layoutContainer = findViewById<LinearLayoutCompat>(R.id.containerManageAdmLayout)
        val layoutCalendar = findViewById<LinearLayoutCompat>(R.id.layoutManageAdmDate)
        val layoutSelectionType = findViewById<LinearLayoutCompat>(R.id.layoutManageAdmSelectionType)
        val layoutStartDate = findViewById<LinearLayoutCompat>(R.id.layoutManageAdmStartDate)
        val layoutStartTime = findViewById<LinearLayoutCompat>(R.id.layoutManageAdmTimeStart)
        val layoutEndDate = findViewById<LinearLayoutCompat>(R.id.layoutManageAdmEndDate)
        val layoutEndTime = findViewById<LinearLayoutCompat>(R.id.layoutManageAdmTimeEnd)
        val layoutEndType = findViewById<LinearLayoutCompat>(R.id.layoutManageAdmEndType)
        val lblSelectedPatient = findViewById<TextView>(R.id.lblManageAdmPatient1)
        val lblSelectionType = findViewById<TextView>(R.id.lblManageAdmSelectionType)
        val lblStartDate = findViewById<TextView>(R.id.lblManageAdmStartDate)
        val lblEndDate = findViewById<TextView>(R.id.lblManageAdmEndDate2)
        val lblEndType = findViewById<TextView>(R.id.lblManageAdmEndType)

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 15))

        // On step 2 the container is hidden and the global section and provider are kept. On any
        // other step they are reset to 0 and null before the form is shown.
        if (Global.selectionStep == 2) {
            layoutContainer.visibility = View.GONE
        } else {
            Global.selectedSectionId = 0
            Global.selectedProviderId = null
        }

        // AdmissionClickListener modes here: 0 calendar, 1 cancel button, 2 start date, 3 end
        // date, 4 start time, 5 end time.
        layoutCalendar.setOnClickListener(
            AdmissionClickListener(this, 0)
        )
        // Binds the patient label and txtErrorScSeSp with mode 0.
        timeSelector = SelectionCallback(lblSelectedPatient, txtErrorScSeSp, 0)
        // Start and end dates both begin as today's date, so both labels first
        // show the same day.
        val todayDate = ApiDateUtils.getTodayPersianDate(true)
        admissionParams.startDate = todayDate
        lblStartDate.text = todayDate
        admissionParams.endDate = admissionParams.startDate
        lblEndDate.text = admissionParams.endDate

        layoutStartDate.setOnClickListener(
            AdmissionClickListener(this, 2)
        )
        layoutStartTime.setOnClickListener(
            AdmissionClickListener(this, 4)
        )

        // Created after both date labels hold today's date. Mode 1 pairs the start and end date
        // labels, while typePicker below uses mode 0 with the two type labels.
        dateDialog = AdmissionDialogCallback(
            this, lblStartDate, lblEndDate, 1
        )

        // Locale.US keeps the digits Western whatever the device locale, e.g. 14:05. The end time
        // is then seeded with the same value.
        val currentTime = SimpleDateFormat("HH:mm", Locale.US).format(Date())
        admissionParams.startTime = currentTime
        txtStartTime.text = currentTime
        admissionParams.endTime = admissionParams.startTime
        txtEndTime.text = admissionParams.endTime

        layoutEndDate.setOnClickListener(
            AdmissionClickListener(this, 3)
        )
        layoutEndTime.setOnClickListener(
            AdmissionClickListener(this, 5)
        )

        // Kept in the startHandler field with code 28, unlike the click listeners, which are not
        // stored.
        startHandler = ActionDispatcher(this, 28)

        val startOptions = resources.getStringArray(R.array.cancel_admission_list)
        // Both string arrays must have at least one entry, since index 0 is read right away and an
        // empty array throws ArrayIndexOutOfBoundsException.
        admissionParams.startIndex = 0
        lblSelectionType.text = startOptions[admissionParams.startIndex]

        // Mode 0 ties this listener to the start options; the end-type row below uses mode 1 with
        // its own array.
        layoutSelectionType.setOnClickListener(
            OptionClickListener(this, startOptions, 0)
        )

        val endOptions = resources.getStringArray(R.array.canel_admission_list_end)
        admissionParams.endIndex = 0
        lblEndType.text = endOptions[admissionParams.endIndex]

        layoutEndType.setOnClickListener(
            OptionClickListener(
                this, endOptions, 1
            )
        )
        // Built only after both type labels show their index-0 text.
        typePicker = AdmissionDialogCallback(
            this, lblSelectionType, lblEndType, 0
        )

        // Attached last, once every default in admissionParams and its labels has been set.
        btnCancelAdmission.setOnClickListener(
            AdmissionClickListener(this, 1)
        )
    }
}
