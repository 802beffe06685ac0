/*
 * Runs the wallet withdrawal screen inside the shared drawer layout. After the drawer, title and
 * cached logo are set up, it inflates wallet_withdraw_from_wallet and binds the card number and
 * amount fields, the labels and the register button. Field edits go to FieldTextWatcher and
 * DigitsFormatter, and the checkbox and the two clicks go to WalletCheckListener and
 * WalletClickListener. submitRequest runs BackgroundRequest on a one-thread executor with a
 * main-looper Handler. Values such as cardNumber, amount, requestSender and items sit in public
 * fields that those helpers can reach through instance.
 */
package net.fensalix.fensalix.patient.wallet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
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
import app.background.tasks.FieldTextWatcher
import app.text2.ApiDateUtils
import app.wallet.BackgroundRequest
import app.wallet.WalletCheckListener
import app.wallet.WalletClickListener
import app.wallet.WithdrawRequestType
import com.google.android.material.navigation.NavigationView
import app.host.ActivityHost
import app.host.DrawerToggle
import app.ui.listeners.DigitsFormatter
import kotlin.jvm.internal.Ref.IntRef as i_2
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import menu.DrawerMenuType
import java.util.concurrent.Executors

// يتحكم بصفحة سحب أرصدة المحفظة
class WithdrawFromWalletActivity : ActivityHost() {

    companion object {
        @JvmField var instance: WithdrawFromWalletActivity? = null
    }

    // حقول استخدمت في الصف
    lateinit var drawerLayout: DrawerLayout
    lateinit var edtCardNo: EditText
    lateinit var edtAmount: EditText
    lateinit var titleView: TextView
    lateinit var btnRegisterARequest: Button
    lateinit var availableLabel: TextView
    lateinit var feeLabel: TextView
    lateinit var balanceText: TextView
    @JvmField var cardNumber: String? = null
    @JvmField var amount: String? = null
    @JvmField var requestSender: WithdrawRequestType? = null
    /**
     * Length of the amount as typed, kept by the submit click before the digits are cleaned.
     */
    @JvmField var amountLength = 0
    var scrollListener: ActionDispatcher? = null
    lateinit var header: View
    @JvmField val loader = ApiDateUtils()
    /**
     * Star-projected, so elements read as Any? and nothing can be added without a cast; changing
     * the contents means assigning a new list.
     */
    @JvmField var items: ArrayList<*> =  ArrayList<Any>()
    lateinit var toggle: DrawerToggle

    // دالة تُنفَّذ عند فتح الصف
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.open_drawer)

        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView: NavigationView = findViewById(R.id.sideDrawer)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toggle = DrawerToggle(this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        header = navigationView.getHeaderView(0)
        val drawerMenu = BaseFragment()
        drawerMenu.i(this@WithdrawFromWalletActivity, header, drawerLayout, DrawerMenuType.WithdrawFromWallet)

        val mainTitle: TextView = findViewById(R.id.MainPageTitle)
        val workCenterLogoImage: ImageView = findViewById(R.id.WorkCenterLogoImage)
        mainTitle.text = getString(R.string.sahba_min_almahfaza)
        val logoImageBitmap = Global.endpoints.logo
        if (logoImageBitmap != null) {
            workCenterLogoImage.setImageBitmap(logoImageBitmap)
        }

        val contentStub: ViewStub = findViewById(R.id.Content)
        contentStub.layoutResource = R.layout.wallet_withdraw_from_wallet
        contentStub.inflate()

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 10))

        // Set before the fields below are bound; since onCreate completes before any watcher,
        // checkbox or click callback fires, those callbacks see every lateinit field set.
        instance = this

        val currencyType: TextView = findViewById(R.id.CurrencyType)
        val amountHolder: CheckBox = findViewById(R.id.AmountHolderCheckBox)
        val clinicsBox: LinearLayoutCompat = findViewById(R.id.ClinicsBox)
        val mainBox: LinearLayoutCompat = findViewById(R.id.MainBox)
        titleView = findViewById(R.id.TitleView)
        btnRegisterARequest = findViewById(R.id.RegisterButton)
        availableLabel = findViewById(R.id.AvailableLabel)
        feeLabel = findViewById(R.id.FeeLabel)
        balanceText = findViewById(R.id.balanceText)
        edtCardNo = findViewById(R.id.CardNo)
        edtAmount = findViewById(R.id.Amount)

        edtCardNo.addTextChangedListener(FieldTextWatcher(3, this))
        edtAmount.addTextChangedListener(FieldTextWatcher(3, this))

        edtAmount.addTextChangedListener(DigitsFormatter(edtAmount))
        // edtCardNo carries two FieldTextWatchers built with different constructors, and edtAmount
        // gets DigitsFormatter after its FieldTextWatcher; TextView notifies watchers in the order
        // they were added.
        edtCardNo.addTextChangedListener(FieldTextWatcher(edtCardNo))

        val endpoints = Global.endpoints
        // A null creditBalance prints as "null" in this label.
        currencyType.text = String.format("%s %s %s", getString(R.string.alshahin), endpoints.creditBalance, getString(R.string.jnih))

        amountHolder.setOnCheckedChangeListener(WalletCheckListener(clinicsBox, this))

        mainBox.setOnClickListener(WalletClickListener(this, 0))

        scrollListener = ActionDispatcher(this, 3)

        // The register button and mainBox share WalletClickListener and are told apart by the
        // second argument, 1 here and 0 above.
        btnRegisterARequest.setOnClickListener(WalletClickListener(this, 1))
    }

    // تُشغّل إرسال الطلب في الخلفية
    fun submitRequest() {
        val backgroundProcess = Executors.newSingleThreadExecutor()
        val transactionsFetched: Handler = Handler(Looper.getMainLooper())
        val progressBar: ProgressBar = findViewById(R.id.ProgressBar)
        progressBar.visibility = View.VISIBLE
        // Disabled before the task is queued, so a second tap cannot start another request;
        // nothing in this method enables it again.
        btnRegisterARequest.isEnabled = false

        // A fresh IntRef whose element starts at 0, passed by reference so BackgroundRequest can
        // change the value it holds.
        val state = i_2()

        // The same progressBar made visible above is handed to the task along with the handler.
        backgroundProcess.execute(BackgroundRequest(this, state, transactionsFetched, progressBar, 1))
        // shutdown lets the queued request run to completion and then frees the thread; no further
        // tasks are accepted.
        backgroundProcess.shutdown()
    }
}
