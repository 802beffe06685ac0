/*
 * Shows the payment result screen inside the shared drawer shell, using the ResultPayment drawer
 * menu instead of the full one. If the intent carries a url extra, onCreate at once hands that
 * address to an external viewer with ACTION_VIEW. It then wires the OK button to a ClickHandler. A
 * UiUpdateTask holding that button is posted to the main thread to run three minutes after
 * onCreate.
 */
package net.fensalix.fensalix.patient.reservation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import app.background.tasks.BackPressCallback
import app.background.tasks.ClickHandler
import app.background.tasks.BaseFragment as SideMenu
import app.background.tasks.UiUpdateTask
import app.host.DrawerToggle
import app.host.ActivityHost
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

class ResultPaymentActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout

    companion object {

        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_base)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        p(toolbar)

        // ActionBarDrawerToggle handles the hamburger icon and opening/closing the Drawer
        val toggle = DrawerToggle(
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
            DrawerMenuType.ResultPayment
        )

        val pageTitle = findViewById<TextView>(R.id.page_title)
        val logoImage = findViewById<ImageView>(R.id.logo_image)

        pageTitle.text =  getString(R.string.str612)

        val logoBitmap = Global.endpoints.logo

        if (logoBitmap != null) {
            logoImage.setImageBitmap(logoBitmap)
        }

        val stub = findViewById<ViewStub>(R.id.stub)
        stub.layoutResource =  R.layout.activity_result_payment_form
        stub.inflate()


        i().addCallback(
            this,
            BackPressCallback(
                this,
                5
            )
        )

        // Because this check sits in onCreate, the viewer is launched again whenever the activity
        // is recreated with the same intent. extras must be non-null or !! throws.
        if (intent.extras!!.containsKey("url"))
        {
            val textUrl=intent.extras?.getString("url")!!
            // Uri.parse does not validate the text. If no installed app handles the resulting URI,
            // startActivity throws ActivityNotFoundException.
            val uri = Uri.parse(textUrl)
            // This local intent shadows the activity's own intent property inside the block.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }


        var btnOk = findViewById<Button>(R.id.btnOk)
        btnOk.setOnClickListener(  ClickHandler(
            3,
            this)
        )

        // The delay is 3 × 60 × 1000 = 180000 ms. The task runs on the main looper, the thread
        // that owns btnOk.
        Handler(Looper.getMainLooper()).postDelayed(
            UiUpdateTask(
                4,
                btnOk),
                3 * 60 * 1000L // 3 minutes
                )

    }



}
