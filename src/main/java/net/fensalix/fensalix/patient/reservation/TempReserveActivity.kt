/*
 * Drives the temporary-reservation screen inside the shared drawer shell: a form panel that later
 * gives way to a payment panel. onCreate binds the form views and routes both radio buttons and
 * all three buttons to TempReserveClickListener with codes 0 to 4. It also fills tempReserve or
 * formState from one of two optional intent extras. showPayment switches the visible panel and
 * shows the amount from formState. submitReservation resets formState.id and queues a RequestTask
 * on a fresh background thread. formState must hold its final value before showPayment reads it.
 */
package net.fensalix.fensalix.patient.reservation

import kotlin.jvm.internal.Ref.IntRef as i_2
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import app.background.tasks.BackPressCallback
import app.background.tasks.FieldTextWatcher
import app.background.tasks.ActionDispatcher as LoadSectionsAction
import app.background.tasks.RequestTask
import app.background.tasks.ReserveMode
import app.background.tasks.BaseFragment as SideMenu
import app.background.tasks.TempReserveClickListener
import app.background.tasks.UiUpdateTask
import app.host.DrawerToggle
import app.host.ActivityHost
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import menu.DrawerMenuType
import B2.FormState
import B2.TempReserveModel
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import app.util.AppUtils

@Suppress("DEPRECATION")
class TempReserveActivity : ActivityHost() {

    lateinit var toggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout

    lateinit var llvTempReserve: LinearLayoutCompat
    lateinit var llvPayment: LinearLayoutCompat
    lateinit var llvForAnother: LinearLayoutCompat
    lateinit var llvSpace: LinearLayoutCompat

    lateinit var rbForMyself: RadioButton
    lateinit var rbForAnother: RadioButton
    lateinit var txtAmountPayable: TextView
    lateinit var txtLabel1: TextView
    lateinit var txtLabel2: TextView
    lateinit var txtLabel3: TextView
    lateinit var txtLabel4: TextView
    lateinit var edtFirstName: EditText
    lateinit var edtLastName: EditText
    lateinit var edtIdCode: EditText
    lateinit var edtMobile: EditText
    lateinit var btnConfirm: Button
    lateinit var btnPaymentBank: Button
    lateinit var btnPaymentByCredit: Button
    lateinit var progressBar: ProgressBar

    /**
     * Null at start and not assigned anywhere in this class.
     */
    @JvmField var reserveMode: ReserveMode? = null

    lateinit var loadSectionsAction: LoadSectionsAction
    val appUtils = AppUtils()
    /**
     * Starts with empty strings and an empty mutable entries list, so the add in onCreate appends
     * to a fresh list for each activity instance.
     */
    @JvmField val tempReserve: TempReserveModel=TempReserveModel().apply {
         idCode = ""
         firstName = ""
         lastName = ""
         mobile = ""

        entries = ArrayList<Any>()
    }
    /**
     * Replaced entirely by the parsed factor in onCreate's second branch. Otherwise it keeps the
     * default FormState.
     */
    @JvmField var formState: FormState = FormState()

    companion object {


        @JvmField var instance:net.fensalix.fensalix.patient.reservation.TempReserveActivity? = null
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

        pageTitle.text =  getString(R.string.str574)

        val logoBitmap = Global.endpoints.logo

        if (logoBitmap != null) {
            logoImage.setImageBitmap(logoBitmap)
        }

        // Inflate the custom layout into the ViewStub
        val stub = findViewById<ViewStub>(R.id.stub)
        stub.layoutResource =  R.layout.activity_temp_reserve_form
        // The form's views exist only after this inflate, so every findViewById below depends on
        // it.
        stub.inflate()

        llvTempReserve = findViewById<LinearLayoutCompat>(R.id.llvTempReserve)
        llvPayment = findViewById<LinearLayoutCompat>(R.id.llvPayment)
        llvForAnother = findViewById<LinearLayoutCompat>(R.id.llvForAnother)
        llvSpace = findViewById<LinearLayoutCompat>(R.id.llvSpace)
        rbForMyself = findViewById<RadioButton>(R.id.rbForMyself)
        rbForAnother = findViewById<RadioButton>(R.id.rbForAnother)
        txtAmountPayable = findViewById<TextView>(R.id.txtAmountPayable)
        txtLabel1 = findViewById<TextView>(R.id.txtLabel1)
        txtLabel2 = findViewById<TextView>(R.id.txtLabel2)
        txtLabel3 = findViewById<TextView>(R.id.txtLabel3)
        txtLabel4 = findViewById<TextView>(R.id.txtLabel4)

        edtFirstName = findViewById<EditText>(R.id.edtFirstName)
        edtLastName = findViewById<EditText>(R.id.edtLastName)
        edtIdCode = findViewById<EditText>(R.id.edtIdCode)
        edtMobile = findViewById<EditText>(R.id.edtMobile)
        btnConfirm = findViewById<Button>(R.id.btnConfirm)
        btnPaymentBank = findViewById<Button>(R.id.btnPaymentBank)
        btnPaymentByCredit = findViewById<Button>(R.id.btnPaymentByCredit)
        this.progressBar = findViewById<ProgressBar>(R.id.progress_bar)

        i().addCallback(
            this,
            BackPressCallback(
                this,
                6
            )
        )


        // Each view gets its own TempReserveClickListener. The second argument, 0 to 4, is the
        // only thing that tells these listeners apart.
        rbForMyself.setOnClickListener(
            TempReserveClickListener(
                this,
                0)
            )
        rbForAnother.setOnClickListener(
            TempReserveClickListener(
                this,
                1)
        )
        btnConfirm.setOnClickListener(
            TempReserveClickListener(
                this,
                2)
        )
        btnPaymentBank.setOnClickListener(
            TempReserveClickListener(
                this,
                3)
        )
        btnPaymentByCredit.setOnClickListener(
            TempReserveClickListener(
                this,
                4)
        )
        loadSectionsAction = LoadSectionsAction(
            this, 1)

        // Only one of the two extras is used. AdmissionVisitFeeInfo wins if both are present, and
        // with neither the reservation and form keep their defaults. extras itself must be
        // non-null.
        if (intent.extras!!.containsKey("AdmissionVisitFeeInfo")) {

                val tempList =  intent.extras!!.getIntegerArrayList("AdmissionVisitFeeInfo")
                // The list needs at least two integers. For example, [42, 7] sets reserveId to 42
                // and appends 7 to entries.
                tempReserve.reserveId = tempList!![0]
                tempReserve.entries.add( tempList[1])
        }
        else
            if (intent.extras!!.containsKey("PreFactorMyAdmissions")) {

                     // The string must be non-null. Its parsed result replaces formState entirely,
                     // discarding the default created with the activity.
                     val factorinfo = AppUtils.parseFactor(
                         intent.extras!!.getString("PreFactorMyAdmissions")!!,
                         true)
                formState = factorinfo
                llvTempReserve!!.visibility = View.GONE
                // The task runs 1000 ms later on the main thread, after onCreate has returned, so
                // the hiding done further down is already applied by then. It receives the
                // activity itself.
                Handler(Looper.getMainLooper()).postDelayed(
                    UiUpdateTask(
                        5,
                        this)
                        , 1000)
            }

        instance = this

        // These lines run for every launch path. After a PreFactorMyAdmissions launch, both the
        // form panel and the payment panel are hidden until something shows one of them.
        llvPayment!!.visibility = View.GONE
        llvForAnother!!.visibility = View.GONE
        llvSpace!!.visibility = View.GONE
        btnPaymentByCredit!!.visibility = View.GONE

        // All four fields share watcher code 1. The watchers are attached last, after every field
        // is bound.
        edtFirstName!!.addTextChangedListener( FieldTextWatcher(
            1, this))
        edtLastName!!.addTextChangedListener( FieldTextWatcher(
            1, this))
        edtIdCode!!.addTextChangedListener( FieldTextWatcher(
            1, this))
        edtMobile!!.addTextChangedListener( FieldTextWatcher(
            1, this))

    }

    /**
     * Switches from the form panel to the payment panel. The spacer and credit button become
     * visible only when formState.selected is true. Otherwise they keep their current state, which
     * after onCreate is hidden.
     */
    fun showPayment(){

        llvTempReserve!!.visibility = View.GONE
        llvPayment!!.visibility = View.VISIBLE
        if(formState.selected)
        {
            llvSpace!!.visibility = View.VISIBLE
            btnPaymentByCredit!!.visibility = View.VISIBLE

        }

        // Joins three parts with single spaces: the str120 text, then formState.text, then the
        // str731 text. String.format uses the default locale, and a null formState.text would
        // print as null.
        txtAmountPayable.text=String.format("%s %s %s"
            ,this.getString(R.string.str120)
            ,formState.text
            ,this.getString(R.string.str731))
    }


    /**
     * Each call builds its own single-thread executor, Handler and IntRef, so two calls never
     * share a worker thread or result holder.
     */
    fun submitReservation()
    {
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        val handler: Handler = Handler(Looper.getMainLooper())

        // IntRef is a mutable box whose element starts at 0. Passing it gives RequestTask an int
        // it can change, and only the task keeps a reference to it after this method returns.
        val requestHandlerObj = i_2()

        // Cleared before the request is queued, so the task starts from id 0.
        formState.id=0
        progressBar.visibility = View.VISIBLE

        // Both buttons are disabled before the task is queued, so another tap cannot start a
        // second submission. Nothing in this method enables them again.
        btnConfirm.isEnabled = false
        btnPaymentByCredit.isEnabled = false
        executorService.execute(
            RequestTask(
                this,
                handler,
                requestHandlerObj,
                2

            )
        )
        // Lets the single queued RequestTask finish, after which the thread exits. No further
        // tasks can be submitted to this executor.
        executorService.shutdown()
    }


}
