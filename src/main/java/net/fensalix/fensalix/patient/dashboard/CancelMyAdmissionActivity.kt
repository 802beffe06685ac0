/*
 * Presents the form for cancelling one admission inside the shared drawer frame. It reads an
 * admission summary from the launching intent, shows two of its lines, and offers two radio
 * options that each get a visibility listener on the card-number section. The cancel button's
 * FormClickListener receives both radio buttons. startBackgroundTask runs a RequestTask on a
 * one-off worker thread while the progress bar is shown and the button is disabled. onCreate must
 * run first, since it inflates the form and assigns the lateinit views and currentInstance.
 */
package net.fensalix.fensalix.patient.dashboard

import app.background.tasks.FieldTextWatcher
import app.background.tasks.RequestTask
import app.setting.loaders.ActivityCallback
import app.ui2.FormClickListener
import app.recordupdate.BackPressCallback
import app.recordupdate.BaseFragment
import app.host.ActivityHost
import app.host.DrawerToggle
import menu.DrawerMenuType
import drawer.VisibilityClickListener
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.drawer.DrawerMenuBuilder as g

import com.google.android.material.navigation.NavigationView

import java.util.concurrent.Executors

class CancelMyAdmissionActivity : ActivityHost() {
    @JvmField var admissionInfo = ArrayList<String>()
    lateinit var toggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout
    lateinit var edtCardNo: EditText
    @JvmField var pendingDetail: String? = null
    lateinit var exitCallback: ActivityCallback
    lateinit var txtErrorCardNo: TextView
    lateinit var btnCancelAdmission: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.header)

        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView: NavigationView = findViewById(R.id.navView)
        val toolbar: Toolbar = findViewById(R.id.toolbar)

        setupToolbar(toolbar)

        toggle = DrawerToggle(this, drawerLayout, toolbar)
        // The toggle is registered as a drawer listener and then synced. The header view here
        // comes straight from the navigation view.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val headerView = navigationView.getHeaderView(0)

        val baseFragment: g = BaseFragment()
        baseFragment.i(this, headerView, drawerLayout, DrawerMenuType.MyAdmission)

        val txtTitleHeader: TextView = findViewById(R.id.txtTitleHeader)
        val ivUser: ImageView = findViewById(R.id.ivUser)
        txtTitleHeader.text = getString(R.string.cancelMyAdmission)
        val photo = Global.endpoints.profileImage
        if (photo != null) {
            ivUser.setImageBitmap(photo)
        }
        val viewStub: ViewStub = findViewById(R.id.stub)
        // This must be set before inflate(), because the radio buttons, card views and card-number
        // field looked up below only exist after this inflation.
        viewStub.layoutResource = R.layout.fragment_cancelmyadmission
        viewStub.inflate()

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))
        currentInstance = this

        val linkCard: LinearLayoutCompat = findViewById(R.id.linkCard)
        val card: LinearLayoutCompat = findViewById(R.id.card)
        val rbChfpCard: RadioButton = findViewById(R.id.rbChfpCard)
        val rbCancelInfo: RadioButton = findViewById(R.id.rbCancelInfo)
        val txtFirstLine: TextView = findViewById(R.id.txtFirstLine)
        val txtSecondLine: TextView = findViewById(R.id.txtSecondLine)

        // The card-number error field is bound to the view with id txtSummary.
        txtErrorCardNo = findViewById(R.id.txtSummary)
        edtCardNo = findViewById(R.id.edtCardNo)
        btnCancelAdmission = findViewById(R.id.btnCancelAdmission)

        // extras!! throws if the activity is started with no extras at all. If there are extras
        // but no MyAdmissionInfo key, admissionInfo stays the empty list.
        if (intent.extras!!.containsKey("MyAdmissionInfo")) {
            admissionInfo =
                intent.extras!!.getStringArrayList("MyAdmissionInfo")!!
            txtFirstLine.text = admissionInfo[0]
            txtSecondLine.text = admissionInfo[1]
        }
        // The list needs at least four entries: indexes 0 and 1 fill the two text lines, and index
        // 3 is read with toBoolean(). toBoolean() is true only for "true" in any letter case, so
        // "TRUE" keeps linkCard visible while "yes" or "1" hides it.
        if (admissionInfo[3].toBoolean() == false) {
            linkCard.visibility = View.GONE
        }
        // Both watchers are attached to the same field and run in the order they were added on
        // every text change.
        edtCardNo.addTextChangedListener(FieldTextWatcher(17, this))
        edtCardNo.addTextChangedListener(FieldTextWatcher(edtCardNo))

        // The card section starts hidden. Each of the two radio buttons gets a
        // VisibilityClickListener on the same card view, told apart only by the number passed.
        card.visibility = View.GONE

        rbChfpCard.setOnClickListener(VisibilityClickListener(card, 1))

        rbCancelInfo.setOnClickListener(VisibilityClickListener(card, 2))

        btnCancelAdmission.setOnClickListener(FormClickListener(this, rbChfpCard, rbCancelInfo, 3))
        // Created last and kept in a field; this method does not attach it to any view.
        exitCallback = ActivityCallback(7, this)
    }

    /**
     * Follows the same pattern as the other screens: a new single-thread executor per call, a
     * main-looper Handler passed to the task, and shutdown() right after submitting, so the thread
     * ends when the task is done.
     */
    fun startBackgroundTask() {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // The button is disabled before submitting, so repeated taps can't start overlapping
        // cancel requests.
        btnCancelAdmission.isEnabled = false

        executor.execute(RequestTask(
            this, handler, progressBar, 14
        ))
        executor.shutdown()
    }

    companion object {
        lateinit var currentInstance: CancelMyAdmissionActivity
    }
}
