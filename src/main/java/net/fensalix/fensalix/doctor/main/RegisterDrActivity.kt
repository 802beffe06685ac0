/*
 * Sets up the register screen inside the shared drawer layout, in a fixed order: drawer, toolbar
 * and navigation first, then the content_register stub, then the view fields, then the listeners.
 * Views and state are kept in public fields, and each listener and watcher is built with this
 * activity, so the activity is the state they share. The order matters because the content views
 * only exist once the stub is inflated.
 */
package net.fensalix.fensalix.doctor.main

import android.os.Bundle
import android.view.ViewStub
import android.widget.Button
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
import app.register.RegisterClickListener
import com.google.android.material.navigation.NavigationView
import drawer.setupDrawerHeader
import app.host.DrawerToggle
import app.host.ActivityHost
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

class RegisterDrActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    lateinit var txtCity: TextView
    lateinit var txtErrorCity: TextView
    lateinit var txtErrorIdCode: TextView
    lateinit var edtIdCode: EditText
    lateinit var btnConfirm: Button
    lateinit var progressBar: ProgressBar

    @JvmField var status = DEFAULT_STATE
    @JvmField var idCode = ""

    lateinit var callback: ActionDispatcher

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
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
        val headerView = drawerLayout.setupDrawerHeader(toggle, navView, "getHeaderView(...)")
        val baseFragment = BaseFragment()
        // Register picks this screen's drawer menu; the admissions screen passes All instead.
        baseFragment.setupNavigation(this, headerView, drawerLayout, DrawerMenuType.Register)

        val txtDrawerTitle = findViewById<TextView>(R.id.txtDrawerTitle)
        val imgDrawerLogo = findViewById<ImageView>(R.id.imgDrawerLogo)
        txtDrawerTitle.text = getString(R.string.title_register)
        // With no logo loaded, the layout's own image stays in place.
        Global.endpoints.logo?.let {
            imgDrawerLogo.setImageBitmap(it)
        }

        val content = findViewById<ViewStub>(R.id.content)
        content.layoutResource = R.layout.content_register
        // The ids looked up below live in content_register. Looked up before this inflate they
        // return null, and assigning null to these non-null lateinit fields throws
        // NullPointerException.
        content.inflate()

        val layout = findViewById<LinearLayoutCompat>(R.id.btnBack)

        txtCity = findViewById<TextView>(R.id.txtRegisterDrDesc)
        txtErrorCity = findViewById<TextView>(R.id.txtRegisterTitle)
        txtErrorIdCode = findViewById<TextView>(R.id.txtRegisterMessage)
        edtIdCode = findViewById<EditText>(R.id.edtIdCode)
        btnConfirm = findViewById<Button>(R.id.btnConfirmCode)
        progressBar = findViewById<ProgressBar>(R.id.progressLoading)

        i().addCallback(this, BackPressCallback(this, 13))

        // The same listener class is used with mode 0 for the back row and mode 1 for the confirm
        // button.
        layout.setOnClickListener(
            RegisterClickListener(
                this,
                0
            )
        )
        callback = ActionDispatcher(this, 27)
        // Registered only after edtIdCode is bound; the watcher gets code 7 and this activity.
        edtIdCode.addTextChangedListener(
            FieldTextWatcher(
                7,
                this
            )
        )

        btnConfirm.setOnClickListener(
            RegisterClickListener(
                this,
                1
            )
        )

    }
}
