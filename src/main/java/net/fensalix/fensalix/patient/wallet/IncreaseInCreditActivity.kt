/*
 * Shows the wallet top-up screen inside the shared drawer layout: it wires the drawer toggle and
 * menu, sets the title and cached logo, and inflates wallet_increase_in_credit into the Content
 * stub. It then binds the amount field and the button. Typed amounts pass through FieldTextWatcher
 * and DigitsFormatter, the label shows the credit balance from Global.endpoints, and ClickHandler
 * handles the increase button. instance and the public fields let those helper classes reach this
 * activity's state.
 */
package net.fensalix.fensalix.patient.wallet

import android.os.Bundle
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.background.tasks.ClickHandler
import app.background.tasks.FieldTextWatcher
import com.google.android.material.navigation.NavigationView
import app.host.ActivityHost
import app.host.DrawerToggle
import app.ui.listeners.DigitsFormatter
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import menu.DrawerMenuType

// صف للتعامل مع صفحة زيادة رصيد المحفظة.
class IncreaseInCreditActivity : ActivityHost() {

    companion object {
        @JvmField var instance: IncreaseInCreditActivity? = null
    }

    lateinit var drawerLayout: DrawerLayout
    lateinit var balanceText: TextView
    lateinit var edtAmount: EditText
    /**
     * Neither currency nor amountType is assigned in this class; they start as null and 0.
     */
    @JvmField var currency: String? = null
    @JvmField var amountType = 0
    /**
     * Kept as a field rather than a local, so the toggle stays reachable after onCreate returns.
     */
    lateinit var toggle: DrawerToggle

    // هذه الدالة تُنفَّذ عند إنشاء الصفحة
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

        val header = navigationView.getHeaderView(0)
        val drawerMenu = BaseFragment()
        drawerMenu.i(this@IncreaseInCreditActivity, header, drawerLayout, DrawerMenuType.IncreaseCredit)

        // ضبط العنوان والشعار من Global
        val mainTitle: TextView = findViewById(R.id.MainPageTitle)
        val workCenterLogoImage: ImageView = findViewById(R.id.WorkCenterLogoImage)
        mainTitle.text = getString(R.string.ziada_rasid_almahfaza)
        val logoImageBitmap = Global.endpoints.logo
        if (logoImageBitmap != null) {
            workCenterLogoImage.setImageBitmap(logoImageBitmap)
        }

        // حقن الـ layout للمحتوى الداخلي
        val contentStub: ViewStub = findViewById(R.id.Content)
        contentStub.layoutResource = R.layout.wallet_increase_in_credit
        contentStub.inflate()

        // زر الرجوع
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 8))

        // Assigned before edtAmount and balanceText are bound, but onCreate finishes before any
        // input event, so the watchers and the click handler run only once those fields are set.
        instance = this

        // ربط العناصر
        val currencyType: TextView = findViewById(R.id.CurrencyType)
        val increaseBtn: Button = findViewById(R.id.IncreaseBtn)
        edtAmount = findViewById(R.id.Amount)
        balanceText = findViewById(R.id.balanceText)

        // TextView calls its watchers in the order they were added, so on each edit
        // FieldTextWatcher is notified before DigitsFormatter.
        edtAmount.addTextChangedListener(FieldTextWatcher(2, this))
        edtAmount.addTextChangedListener(DigitsFormatter(edtAmount))
        // A null creditBalance is formatted as the text "null" between the two strings, so a missing
        // value shows up in the label.
        currencyType.text = String.format("%s %s %s", getString(R.string.alshahin), Global.endpoints.creditBalance, getString(R.string.jnih))

        increaseBtn.setOnClickListener(ClickHandler(4, this))
    }
}
