/*
 * Builds the doctor screen for recording admission slots. onCreate inflates the shared drawer
 * layout, swaps the record-admission content into the ViewStub, seeds admissionData with today's
 * date and the current time, and attaches numbered listeners to each date, time and weekday box
 * and each weekday checkbox. Each listener receives this activity plus an integer code, so it can
 * reach the public lateinit and @JvmField members declared here. recordAdmission shows the
 * progress bar, disables the button and runs a BackgroundRequest on a one-thread executor, passing
 * it a main-looper Handler and two Ref.IntRef holders.
 */
package net.fensalix.fensalix.doctor.manage_admissions

import admission.AdmissionData
import admissions.listeners.AdmissionAction
import admissions.listeners.AdmissionClickListener2 as AdmissionClickListener
import admissions.listeners.ConfirmMode
import admissions.listeners.DialogResultListener
import admissions.listeners.ListSelectionListener
import admissions.listeners.ItemSelectionCallback as SelectionCallback
import admissions.listeners.TimeSelectionListener
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.FieldTextWatcher
import app.clicks.ActionClickListener
import app.text2.ApiDateUtils
import app.wallet.BackgroundRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewStub
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import app.fees.VisitFeeHelper
import app.host.ActivityHost
import app.host.DrawerToggle
import navigation.attachDrawerHeader
import kotlin.jvm.internal.Ref.IntRef as ProgressState
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import menu.DrawerMenuType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class RecordAdmissionActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var edtNumberAdm: EditText
    lateinit var txtNowDate: TextView
    lateinit var txtNowTime: TextView
    lateinit var txtStartDate: TextView
    lateinit var txtEndDate: TextView
    lateinit var txtStartTime: TextView
    lateinit var txtEndTime: TextView
    lateinit var txtDate: TextView
    lateinit var cbEveryday: CheckBox
    lateinit var cbSaturday: CheckBox
    lateinit var cbSunday: CheckBox
    lateinit var cbMonday: CheckBox
    lateinit var cbTuesday: CheckBox
    lateinit var cbWednesday: CheckBox
    lateinit var cbThursday: CheckBox
    lateinit var cbFriday: CheckBox
    lateinit var btnRecordAdmission: Button
    lateinit var progressBar: ProgressBar

    /**
     * These handler objects are assigned in onCreate; because they are lateinit, reading one
     * before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var startTimeHandler: ListSelectionListener
    lateinit var endTimeDialog: TimeSelectionListener
    lateinit var dateTimeFormatter: SelectionCallback
    lateinit var startTimeDialog: TimeSelectionListener
    lateinit var weekdayHandler: DialogResultListener
    /**
     * Both are nullable and start as null; onCreate leaves them unset.
     */
    @JvmField var timeRangePicker: ConfirmMode? = null
    @JvmField var weekdayPicker: AdmissionAction? = null

    /**
     * All four strings start empty and workDays starts as an empty mutable list; onCreate then
     * replaces the dates and times with today's values, so only workDays is still empty when the
     * screen first shows.
     */
    @JvmField val admissionData = AdmissionData().apply {
        startDate = ""
        endDate = ""
        startTime = ""
        endTime = ""
        workDays = ArrayList<Int>()
    }

    @JvmField val dateTimeHelper: ApiDateUtils = ApiDateUtils(0)
    @JvmField val visitFeeHelper: VisitFeeHelper = VisitFeeHelper(0)

    @JvmField var startTimeSelected = true
    @JvmField var endTimeSelected = true

    /**
     * Written to Global.selectedSectionId whenever the screen is opened outside selection step 2.
     */
    companion object { const val defaultState = 0 }

    /**
     * The order matters: the content views are only found after the ViewStub is inflated, and
     * admissionData must hold today's date and time before the listeners that read it are
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.doctor_main)

        drawerLayout = findViewById(R.id.drawerLayout)
        val navView = findViewById<NavigationView>(R.id.navView)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerToggle = DrawerToggle(this, drawerLayout, toolbar)

        val drawerHeader = drawerLayout.attachDrawerHeader(drawerToggle, navView, "getHeaderView(...)")
        BaseFragment().setupNavigation(this, drawerHeader, drawerLayout, DrawerMenuType.All)

        val pageTitle = findViewById<TextView>(R.id.txtPageTitle)
        val pageLogo = findViewById<ImageView>(R.id.imgPageLogo)
        pageTitle.setText(getString(R.string.txtRecordAdmission))

        // The logo is only replaced when a bitmap is present; otherwise the layout's own image
        // stays.
        Global.endpoints.sessionState?.let { pageLogo.setImageBitmap(it) }

        // A ViewStub can be inflated only once; every lookup below this point resolves against the
        // inflated record-admission layout.
        val contentStub = findViewById<ViewStub>(R.id.content)
        contentStub.setLayoutResource(R.layout.doctor_manage_admissions_record_admission)
        contentStub.inflate()

        val optionsContainer = findViewById<LinearLayoutCompat>(R.id.optionsBox)
        val dateBox = findViewById<LinearLayoutCompat>(R.id.dateBox)
        val weekdayBox = findViewById<LinearLayoutCompat>(R.id.weekdaysBox)
        val startDateBox = findViewById<LinearLayoutCompat>(R.id.startDateBox)
        val endDateBox = findViewById<LinearLayoutCompat>(R.id.endDateBox)
        val startTimeBox = findViewById<LinearLayoutCompat>(R.id.startTimeBox)
        val endTimeBox = findViewById<LinearLayoutCompat>(R.id.endTimeBox)
        edtNumberAdm = findViewById(R.id.edtNumberAdm)
        txtDate = findViewById(R.id.txtDate)
        txtNowTime = findViewById(R.id.txtNowTime)
        txtStartTime = findViewById(R.id.txtStartTime)
        txtNowDate = findViewById(R.id.txtNowDate)
        txtEndTime = findViewById(R.id.txtEndTime)
        txtEndDate = findViewById(R.id.txtEndDate)
        txtStartDate = findViewById(R.id.txtStartDate)
        cbEveryday = findViewById(R.id.cbEveryday)
        val cbOption = findViewById<CheckBox>(R.id.cbOption)
        cbSaturday = findViewById(R.id.cbSaturday)
        cbSunday = findViewById(R.id.cbSunday)
        cbMonday = findViewById(R.id.cbMonday)
        cbTuesday = findViewById(R.id.cbTuesday)
        cbWednesday = findViewById(R.id.cbWednesday)
        cbThursday = findViewById(R.id.cbThursday)
        cbFriday = findViewById(R.id.cbFriday)
        btnRecordAdmission = findViewById(R.id.btnRecordAdmission)
        progressBar = findViewById(R.id.progressBar)

        // This looks up the same R.id.txtDate as txtDate above, so dateText and txtDate refer to
        // one view.
        val dateText = findViewById<TextView>(R.id.txtDate)
        val dateTitle = findViewById<TextView>(R.id.txtDateTitle)
        val weekdayText = findViewById<TextView>(R.id.txtWeekday)
        val startDateValue = findViewById<TextView>(R.id.txtStartDateValue)
        val endDateValue = findViewById<TextView>(R.id.txtEndDateValue)

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 16))

        // At step 2 the options box is hidden and the global selection is kept. Any other step
        // resets the section to defaultState (0) and clears the provider.
        if (Global.selectionStep == 2) {
            optionsContainer.visibility = View.GONE
        } else {
            Global.selectedSectionId = defaultState
            Global.selectedProviderId = null
        }

        dateBox.setOnClickListener(AdmissionClickListener(this, 0))

        dateTimeFormatter = SelectionCallback(dateTitle, dateText, 1)
        // Start and end both get today's date, so the range begins as a single day; the end date
        // is copied from admissionData.startDate, so both hold the same string.
        val currentDate = ApiDateUtils.getTodayPersianDate(true)
        admissionData.startDate = currentDate
        startDateValue.text = currentDate
        admissionData.endDate = admissionData.startDate
        endDateValue.text = admissionData.endDate

        startDateBox.setOnClickListener(AdmissionClickListener(this, 1))
        endDateBox.setOnClickListener(AdmissionClickListener(this, 2))
        startTimeHandler = ListSelectionListener(this, startDateValue, endDateValue, 0)

        // Locale.US keeps the digits ASCII, so 2:05 PM gives "14:05". End time is set equal to
        // start time, so the range starts at zero length.
        val nowTime = SimpleDateFormat("HH:mm", Locale.US).format(Date())
        admissionData.startTime = nowTime
        txtStartTime.text = nowTime
        admissionData.endTime = admissionData.startTime
        txtEndTime.text = admissionData.endTime

        startTimeBox.setOnClickListener(AdmissionClickListener(this, 3))
        endTimeBox.setOnClickListener(AdmissionClickListener(this, 4))
        startTimeDialog = TimeSelectionListener(this, 0)

        // admType 0 matches the first array entry shown in weekdayText. The string array must have
        // at least one element, or weekdays[0] throws ArrayIndexOutOfBoundsException.
        val weekdays = resources.getStringArray(R.array.txtDaysArray)
        admissionData.admType = 0
        weekdayText.text = weekdays[0]

        weekdayBox.setOnClickListener(ActionClickListener(this, weekdays, 12))
        weekdayHandler = DialogResultListener(weekdayText, this, 0)

        // Codes 5 to 11 run Saturday through Friday, following the codes 0 (date), 1 and 2
        // (start/end date) and 3 and 4 (start/end time) above; the record button takes 12.
        cbSaturday.setOnClickListener(AdmissionClickListener(this, 5))
        cbSunday.setOnClickListener(AdmissionClickListener(this, 6))
        cbMonday.setOnClickListener(AdmissionClickListener(this, 7))
        cbTuesday.setOnClickListener(AdmissionClickListener(this, 8))
        cbWednesday.setOnClickListener(AdmissionClickListener(this, 9))
        cbThursday.setOnClickListener(AdmissionClickListener(this, 10))
        cbFriday.setOnClickListener(AdmissionClickListener(this, 11))
        endTimeDialog = TimeSelectionListener(this, 1)
        edtNumberAdm.addTextChangedListener(FieldTextWatcher(8, this))
        btnRecordAdmission.setOnClickListener(AdmissionClickListener(this, 12))
    }

    /**
     * A new single-thread executor is made on each call. shutdown right after execute still lets
     * the queued task finish and then ends the thread. Nothing here hides the progress bar or
     * re-enables the button again.
     */
    fun recordAdmission() {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        // Both holders start at 0 and are shared by reference, so the background task and anything
        // it posts through the handler see the same mutable ints.
        val uiState = ProgressState()
        val dataState = ProgressState()

        // Show progress and block the button while the request runs in the background
        progressBar.visibility = View.VISIBLE
        btnRecordAdmission.isEnabled = false

        // The Handler is bound to the main looper, so work posted through it from the executor
        // thread runs on the UI thread.
        val processAdd = BackgroundRequest(this, uiState, dataState, handler)
        executor.execute(processAdd)
        executor.shutdown()
    }

}
