/*
 * Collects bank account details in one form that either records a new account or updates an
 * existing one, depending on which extra the launching intent carries. onCreate sets up the shared
 * drawer, toolbar and header, inflates the record sidebar and binds the text and edit fields. It
 * connects the bank picker, the branch picker and the record button to AccountClickListener and
 * AccountSelectionCallback, each built with this activity and an index. In update mode the
 * string-list extra is copied into accountData and shown in the fields, then the title and button
 * text switch to their update wording. Edits to the fields go to FieldTextWatcher instances, and
 * tracker registration is undone in onDestroy.
 */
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
import androidx.appcompat.app.ActionBarDrawerToggle
import app.host.ActivityHost
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.Dispatchers
import menu.DrawerMenuType
import model.AccountItem
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import app.recordupdate.AccountClickListener
import app.recordupdate.AccountSelectionCallback
import app.recordupdate.RequestType
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.FieldTextWatcher
import tracking.ActivityTracker
import types.ListType
import app.util.AppUtils

class AccountActivity : ActivityHost() {

    // define some core variables
    lateinit var drawerLayout  : DrawerLayout
    lateinit var progressBar   : ProgressBar

    lateinit var txtTitle     : TextView
    lateinit var txtSubtitle  : TextView
    lateinit var txtHolder    : TextView
    lateinit var txtBank    : TextView
    lateinit var txtStatus    : TextView
    lateinit var txtNote      : TextView
    lateinit var txtAmount    : TextView
    lateinit var txtDate      : TextView
    lateinit var txtReference : TextView

    lateinit var edtFullName : EditText
    lateinit var edtIdCode  : EditText
    lateinit var edtShabaNo  : EditText
    lateinit var edtCardNo   : EditText
    lateinit var edtAccountNo  : EditText
    lateinit var btnRecord  : Button

    /**
     * Tasks sent to this IO view run one at a time.
     */
    val dispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Stays null when the intent carries neither RecordAccount nor UpdateAccount.
     */
    @JvmField var mode : RequestType? = null
    @JvmField var requestHandler : ListType? = null
    @JvmField var selectedIndex = 0
    @JvmField var bankSelector : AccountSelectionCallback? = null
    var branchSelector : AccountSelectionCallback? = null

    /**
     * Filled only in update mode; when recording, it keeps AccountItem's defaults.
     */
    @JvmField val accountData  = AccountItem()
    @JvmField val store = AppUtils()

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
        headerTitle.text = getString(R.string.account_title)
        val bitmap = Global.endpoints.sessionState
        if (bitmap != null) headerImage.setImageBitmap(bitmap)

        // some options for sidebar layout
        val stub = findViewById<ViewStub>(R.id.stubContainer)
        // Set before inflate, since inflate swaps the stub for this layout.
        // recordSidebarContainer, btnBank and btnBranch below exist only after that.
        stub.layoutResource = R.layout.admissions_sidebar_record
        stub.inflate()

        txtTitle     = findViewById(R.id.txtTitle)
        txtSubtitle  = findViewById(R.id.txtSubtitle)
        txtHolder    = findViewById(R.id.txtHolder)
        txtBank    = findViewById(R.id.txtBank)
        txtStatus    = findViewById(R.id.txtAccountStatus)
        txtNote      = findViewById(R.id.txtNote)
        txtAmount    = findViewById(R.id.txtAmount)
        txtDate      = findViewById(R.id.txtDate)
        txtReference = findViewById(R.id.txtReference)

        edtFullName   = findViewById(R.id.edtFullName)
        edtIdCode     = findViewById(R.id.edtIdCode)
        edtShabaNo  = findViewById(R.id.edtShabaNo)
        edtCardNo     = findViewById(R.id.edtCardNo)
        edtAccountNo  = findViewById(R.id.edtAccountNo)
        btnRecord     = findViewById(R.id.btnRecord)
        progressBar  = findViewById(R.id.listProgress)

        val sidebar = findViewById<LinearLayoutCompat>(R.id.recordSidebarContainer)
        val btnBank = findViewById<LinearLayoutCompat>(R.id.btnBank)
        val btnBranch = findViewById<LinearLayoutCompat>(R.id.btnBranch)

        // set back presser
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 28))
        // Indices 0 and 1 tell the shared listener which picker was tapped. Index 2 is the record
        // button, wired at the end of onCreate.
        btnBank.setOnClickListener(AccountClickListener(this, 0))
        btnBranch.setOnClickListener(AccountClickListener(this, 1))
        // The selection callbacks use the same indices as the click listeners: 0 for bank and 1
        // for branch.
        bankSelector  = AccountSelectionCallback(this, 0)
        branchSelector  = AccountSelectionCallback(this, 1)

        // The intent must carry extras, otherwise the !! throws. RecordAccount wins if both keys
        // are present; with neither key, mode stays null and the form is left blank.
        when (intent.extras!!.containsKey("RecordAccount")) {
            true -> mode = RequestType.Record
            else -> {
                if (intent.extras!!.containsKey("UpdateAccount")){
                    // The list must hold at least seven entries, in the order id, bank, fullName,
                    // idCode, shabaNo, cardNo, accountNo. The first entry must parse as an Int, or
                    // toInt throws.
                    val bundle = intent.getStringArrayListExtra("UpdateAccount")!!
                    accountData.id = bundle[0].toInt()
                    accountData.bank = bundle[1]
                    accountData.fullName = bundle[2]
                    accountData.idCode   = bundle[3]
                    accountData.shabaNo  = bundle[4]
                    accountData.cardNo   = bundle[5]
                    accountData.accountNo = bundle[6]
                    // Drops the first two characters before the value reaches the edit field, so a
                    // 26-character value is shown as its last 24. A value shorter than two
                    // characters makes substring throw.
                    accountData.shabaNo = accountData.shabaNo.substring(2)
                    // select some with bundle

                    txtBank.text = accountData.bank
                    edtFullName.setText(accountData.fullName)
                    edtIdCode.setText(accountData.idCode)
                    edtShabaNo.setText(accountData.shabaNo)
                    edtCardNo.setText(accountData.cardNo)
                    edtAccountNo.setText(accountData.accountNo)

                    mode = RequestType.Update
                    // Update mode hides the sidebar with GONE, so its bank and branch pickers take
                    // no space, and relabels the header and the record button.
                    sidebar.visibility = View.GONE
                    headerTitle.text = getString(R.string.account_update_title)
                    btnRecord.text   = getString(R.string.account_update)
                }
            }
        }

        ActivityTracker.register(this)

        // The five fields get watchers built from the same arguments, 10 and this activity, with a
        // separate instance for each field.
        edtFullName.addTextChangedListener(FieldTextWatcher(10, this))
        edtIdCode.addTextChangedListener(FieldTextWatcher(10, this))
        edtShabaNo.addTextChangedListener(FieldTextWatcher(10, this))
        edtCardNo.addTextChangedListener(FieldTextWatcher(10, this))
        edtAccountNo.addTextChangedListener(FieldTextWatcher(10, this))
        // The card number field gets a second watcher built from the field itself, so each edit
        // there reaches both watchers.
        edtCardNo.addTextChangedListener(FieldTextWatcher(edtCardNo))
        btnRecord.setOnClickListener(AccountClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        ActivityTracker.unregister(this)
    }

    companion object {
        const val defaultMode  = 0
    }
}
