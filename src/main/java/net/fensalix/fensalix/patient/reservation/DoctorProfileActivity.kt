/*
 * Shows one doctor's profile inside the shared drawer layout. onCreate inflates the doctor_info
 * section into the main stub, binds its views to public fields, and gives eight click targets a
 * DoctorProfileClickListener with indices 0 to 7. It reads the doctor id and type from one of
 * three intent extras and hides every content section. It then sets requestType to DoctorInfo and
 * calls loadDoctorInfo, which hands the activity itself, a main-looper Handler and a fresh IntRef
 * to a RequestTask on a one-shot background thread. That task and the listeners get the activity
 * itself, so they can reach these public fields and the static instance.
 */
package net.fensalix.fensalix.patient.reservation

import common.SiteDetails
import app.reservation.ProfileInfo as TimeHelper
import B2.DayAdmissionModel
import repository.DataHelper as ItemHelper
import kotlin.jvm.internal.Ref.IntRef as i_2
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.DoctorProfileClickListener
import app.background.tasks.ProfileSection
import app.background.tasks.RequestTask
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.host.DrawerToggle
import app.host.ActivityHost
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import menu.DrawerMenuType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DoctorProfileActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var ivProfileImage: ImageView
    lateinit var txtDoctorName: TextView
    lateinit var txtSpecialty: TextView
    lateinit var txtAddress: TextView
    lateinit var txtPhone: TextView
    lateinit var txtRating: TextView
    lateinit var txtExperience: TextView
    lateinit var txtFees: TextView
    lateinit var txtOfficeMessage: TextView
    lateinit var btnInPersonAdmission: LinearLayoutCompat
    lateinit var llvDoctorInfo: LinearLayoutCompat
    lateinit var llhScores: LinearLayoutCompat
    lateinit var llvOfficeMessage: LinearLayoutCompat
    lateinit var llvAdmissions: LinearLayoutCompat
    lateinit var llvDoctorCard: LinearLayoutCompat
    lateinit var llvNotAdmission: LinearLayoutCompat
    lateinit var llvNotAdmDay: LinearLayoutCompat
    lateinit var llvComments: LinearLayoutCompat
    lateinit var llvOfficeInfo: LinearLayoutCompat
    lateinit var rvDays: RecyclerView
    lateinit var rvAdmissions: RecyclerView
    lateinit var rvComments: RecyclerView

    /**
     * pbNotifyMe is shown only for NotifyMe requests, and progressBar for every other request
     * type, as loadDoctorInfo chooses.
     */
    lateinit var progressBar: ProgressBar
    lateinit var pbNotifyMe: ProgressBar
    /**
     * Only the intent extras in onCreate set this; if none of the three keys is present it stays
     * uninitialized, and any read throws UninitializedPropertyAccessException.
     */
    lateinit var doctorId: String
    /**
     * loadDoctorInfo reads this to choose its progress bar, so it must be assigned before every
     * call; reading it while unset throws.
     */
    lateinit var requestType: ProfileSection

    @JvmField val dateHelper = ItemHelper(0)
    @JvmField var timeHelper = TimeHelper()
    @JvmField var comments: java.util.ArrayList<DayAdmissionModel> = ArrayList()
    @JvmField var admissionHelper = SiteDetails(1)

    /**
     * Stays empty unless the intent carries AdvertisingDoctorInfo, whose third element is copied
     * here.
     */
    @JvmField var advertisingInfo: String = ""
    /**
     * Parsed from the second element of whichever doctor extra is present; stays 0 if none is.
     */
    @JvmField var doctorType: Int = 0

    @JvmField var selectedDay: Int = 0

    @JvmField var itemWidthDays = 0
    @JvmField var itemWidthAdmissions = 0
    /**
     * selectedAdmission and selectedComment start at -1, which is no valid list index, while
     * selectedDay starts at 0, the first position.
     */
    @JvmField var selectedAdmission: Int = -1
    @JvmField var selectedComment: Int = -1
    /**
     * Only the ClinicDoctorInfo extra clears showOfficeInfo; onCreate leaves showAdmissions at
     * true.
     */
    @JvmField var showOfficeInfo = true
    @JvmField var showAdmissions = true

    companion object {
        /**
         * Holds the most recently created profile screen; onCreate assigns it before
         * loadDoctorInfo runs, so it is already set when the first request starts.
         */
        @JvmField var instance: DoctorProfileActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar);
        p(toolbar)

        val toggle = DrawerToggle(this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        val headerView = navigationView.getHeaderView(0)
        val base = BaseFragment()
        base.i(this, headerView, drawerLayout, DrawerMenuType.All)

        val txtContent = findViewById<TextView>(R.id.txtContent);
        val imgContentLogo = findViewById<ImageView>(R.id.imgContentLogo);
        txtContent.text = getString(R.string.title_doctor_requests);
        // A null session value gives a null here and keeps the default logo.
        val img: Bitmap? = Global.endpoints.logo
        if (img != null) {
            imgContentLogo.setImageBitmap(img);
        }
        // The stub gets its layout before inflate(), and the findViewById calls below only find
        // the profile views once doctor_info has been inflated.
        val stubMain = findViewById<ViewStub>(R.id.stubMain)
        stubMain.layoutResource = R.layout.doctor_info
        stubMain.inflate()
        ivProfileImage = findViewById(R.id.ivProfileImage)
        txtDoctorName = findViewById(R.id.txtDoctorName)
        txtSpecialty = findViewById(R.id.txtSpecialty)
        txtAddress = findViewById(R.id.txtAddress)
        txtPhone = findViewById(R.id.txtPhone)
        txtRating = findViewById(R.id.txtRating)
        txtExperience = findViewById(R.id.txtExperience)
        txtFees = findViewById(R.id.txtFees)
        txtOfficeMessage = findViewById(R.id.txtOfficeMessage)
        btnInPersonAdmission = findViewById(R.id.btnInPersonAdmission)

        llvDoctorInfo = findViewById(R.id.llvDoctorInfo)
        llhScores = findViewById(R.id.llhScores)
        llvOfficeMessage = findViewById(R.id.llvOfficeMessage)
        llvAdmissions = findViewById(R.id.llvAdmissions)
        llvDoctorCard = findViewById(R.id.llvDoctorCard)
        llvNotAdmission = findViewById(R.id.llvNotAdmission)
        llvNotAdmDay = findViewById(R.id.llvNotAdmDay)
        llvComments = findViewById(R.id.llvComments)
        llvOfficeInfo = findViewById(R.id.llvOfficeInfo)
        progressBar = findViewById(R.id.progressBar)
        pbNotifyMe = findViewById(R.id.pbNotifyMe)

        val btnOfficeInfo1 = findViewById<LinearLayoutCompat>(R.id.llvOfficeInfo1)
        val btnOfficeInfo2 = findViewById<LinearLayoutCompat>(R.id.llvOfficeInfo2)
        val btnOfficeInfo3 = findViewById<LinearLayoutCompat>(R.id.llvOfficeInfo3)
        val btnPatientFeedback = findViewById<Button>(R.id.btnPatientFeedback)
        val btnLinkQuestion = findViewById<LinearLayoutCompat>(R.id.llBtnLinkQuestion)
        val btnLinkQuestion1 = findViewById<Button>(R.id.btnLinkQuestion1)
        val btnSurvey = findViewById<Button>(R.id.btnSurvey)

        i().addCallback(this, BackPressCallback(this, 1))

        // The index selects which action the shared click listener performs
        btnInPersonAdmission.setOnClickListener(DoctorProfileClickListener(this, 0))
        btnOfficeInfo1.setOnClickListener(DoctorProfileClickListener(this, 1))
        btnOfficeInfo2.setOnClickListener(DoctorProfileClickListener(this, 2))
        btnOfficeInfo3.setOnClickListener(DoctorProfileClickListener(this, 3))
        btnPatientFeedback.setOnClickListener(DoctorProfileClickListener(this, 4))
        btnLinkQuestion.setOnClickListener(DoctorProfileClickListener(this, 5))
        btnLinkQuestion1.setOnClickListener(DoctorProfileClickListener(this, 6))
        btnSurvey.setOnClickListener(DoctorProfileClickListener(this, 7))

        val outMetrics = DisplayMetrics()

        // getMetrics is deprecated but still fills outMetrics with the default display's size in
        // pixels.
        @Suppress("DEPRECATION")
        val display = windowManager.defaultDisplay
        display.getMetrics(outMetrics)

        // Item widths of the day and admission lists, derived from the screen width
        val width = outMetrics.widthPixels
        // On a screen 1080 pixels wide this gives (1080 - 20) / 4.75 = 223 pixels per day item,
        // about four and three quarter days in view, and (1080 - 25) / 1.5 = 703 pixels per
        // admission item; toInt drops the fraction.
        itemWidthDays = ((width - 20) / 4.75).toInt()
        itemWidthAdmissions = ((width - 25) / 1.5).toInt()

        rvDays = findViewById(R.id.rvDays)
        rvDays.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvAdmissions = findViewById(R.id.rvAdmissions)
        // Admissions sit four to a row in a grid, while days and comments scroll sideways in a
        // single row.
        val layoutManager = GridLayoutManager(this, 4)
        rvAdmissions.layoutManager = layoutManager
        rvComments = findViewById(R.id.rvComments)
        rvComments.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The keys are checked in this order and only the first match is used; each list holds the
        // doctor id at index 0 and a numeric type at index 1. An intent with no extras fails the
        // !! with a NullPointerException, and a type that is not a number makes toInt throw
        // NumberFormatException.
        if (intent.extras!!.containsKey("DoctorInfo")) {
            val doctorInfo = intent.extras!!.getStringArrayList("DoctorInfo")!!
            doctorId = doctorInfo[0]
            doctorType = doctorInfo[1].toInt()
        }
        else if (intent.extras!!.containsKey("AdvertisingDoctorInfo")) {
            val advertisingDoctorInfo = intent.extras!!.getStringArrayList("AdvertisingDoctorInfo")!!
            doctorId = advertisingDoctorInfo[0]
            doctorType = advertisingDoctorInfo[1].toInt()
            advertisingInfo = advertisingDoctorInfo[2]
        }
        else if (intent.extras!!.containsKey("ClinicDoctorInfo")) {
            val clinicDoctorInfo = intent.extras!!.getStringArrayList("ClinicDoctorInfo")!!
            doctorId = clinicDoctorInfo[0]
            doctorType = clinicDoctorInfo[1].toInt()
            showOfficeInfo = false
        }

        instance = this

        // The shared selected place is reset to 0 each time a profile screen is created.
        Global.selectedPlaceId = 0

        // llhScores is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // the other sections collapse; llvDoctorCard and btnInPersonAdmission stay visible.
        llvDoctorInfo.visibility = View.GONE
        llhScores.visibility = View.INVISIBLE
        llvOfficeMessage.visibility = View.GONE
        llvAdmissions.visibility = View.GONE
        llvNotAdmission.visibility = View.GONE
        llvNotAdmDay.visibility = View.GONE
        llvComments.visibility = View.GONE
        llvOfficeInfo.visibility = View.GONE

        // This is set before loadDoctorInfo because that method reads it to choose the progress
        // bar.
        requestType = ProfileSection.DoctorInfo
        loadDoctorInfo()
    }

    fun loadDoctorInfo() {
        // Each call builds its own single-thread executor, so a request never waits behind an
        // earlier one on a shared thread; the Handler is bound to the main looper, so anything
        // posted to it runs on the UI thread.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        // A new IntRef holding 0 is handed to the task as a mutable Int holder.
        val state = i_2()

        // NotifyMe requests show pbNotifyMe instead of progressBar.
        if (requestType == ProfileSection.NotifyMe)
            pbNotifyMe.visibility = View.VISIBLE
        else
            progressBar.visibility = View.VISIBLE

        executor.execute(RequestTask(this, handler, state, 0))
        // shutdown() stops the executor from taking more work but lets the submitted task finish,
        // after which its thread ends.
        executor.shutdown()
    }

}
