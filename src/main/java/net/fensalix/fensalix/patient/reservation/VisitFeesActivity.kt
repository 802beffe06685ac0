/*
 * Shows a doctor's visit fees inside the shared drawer layout: after wiring the drawer toggle,
 * menu, title and the logo cached in Global.endpoints, it inflates visit_fees into the Content
 * stub. The rows come from one of two intent extras. A DoctorProfile string list is parsed
 * immediately and bound to a VisitFeesAdapter. A ReserveInPerson int instead shows the progress
 * bar and runs ActionRunnable on a one-thread executor with a main-looper Handler. instance is set
 * in onCreate so other classes can reach the activity.
 */
package net.fensalix.fensalix.patient.reservation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.tasks.ActionRunnable
import app.background.tasks.BackPressCallback
import app.background.tasks.BaseFragment
import app.clicks.VisitFeesAdapter
import com.google.android.material.navigation.NavigationView
import parsing.FeeParser
import app.host.ActivityHost
import app.host.DrawerToggle
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global
import menu.DrawerMenuType
import java.util.concurrent.Executors

// كلاس يعرض تفاصيل رسوم الكشف لطبيب معين
class VisitFeesActivity : ActivityHost() {

    companion object {
        /**
         * Holds the most recently created VisitFeesActivity; onCreate sets it and nothing in this
         * class clears it.
         */
        var instance: VisitFeesActivity? = null
    }

    // عناصر واجهة المستخدم: القائمة الجانبية، شريط التقدم، واللائحة
    lateinit var drawerLayout: DrawerLayout
    lateinit var rvVisitFees: RecyclerView
    lateinit var progressBar: ProgressBar

    // حقول لتخزين البيانات المستقبلة
    @JvmField val feeParser = FeeParser(0)
    /**
     * Filled from the DoctorProfile extra: entry 0 must be an integer string, and entry 1 is the
     * fee text handed to feeParser.
     */
    var doctorProfile = ArrayList<String>()
    @JvmField var visitFees = ArrayList<Any>()
    @JvmField var reserveInPerson = 0

    // الدالة الرئيسية التي تُنفذ عند فتح الصفحة
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge() // تمكين العرض الكامل
        setContentView(R.layout.open_drawer)

        // تهيئة القائمة الجانبية (Drawer)
        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView: NavigationView = findViewById(R.id.sideDrawer)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toggle = DrawerToggle(this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        val header = navigationView.getHeaderView(0)

        // إعداد محتوى القائمة الجانبية
        val drawerMenu = BaseFragment()
        drawerMenu.i(this@VisitFeesActivity, header, drawerLayout, DrawerMenuType.All)

        // تعيين العنوان والشعار
        val mainTitle: TextView = findViewById(R.id.MainPageTitle)
        val workCenterLogoImage: ImageView = findViewById(R.id.WorkCenterLogoImage)
        mainTitle.text = getString(R.string.tfiara_dhihi_alrusum)
        val logoImageBitmap = Global.endpoints.logo
        if (logoImageBitmap != null) {
            workCenterLogoImage.setImageBitmap(logoImageBitmap)
        }

        // تحميل محتوى الصفحة المحدد
        val contentStub: ViewStub = findViewById(R.id.Content)
        contentStub.layoutResource = R.layout.visit_fees
        // Inflation has to come before the lookups of Visit_Fees and ProgressBar below, since
        // those views exist only in the inflated layout.
        contentStub.inflate()

        // ربط عناصر الصفحة
        rvVisitFees = findViewById(R.id.Visit_Fees)
        progressBar = findViewById(R.id.ProgressBar)

        // معالج زر الرجوع
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 7))

        // Set after the list and the progress bar are bound, so code that reaches the activity
        // through instance sees those lateinit fields set.
        instance = this

        // إعداد اللائحة العمودية
        rvVisitFees.layoutManager = LinearLayoutManager(this)

        // تحليل بيانات الطبيب من الاستدعاء
        val data = intent.extras
        // Requires the intent to carry extras, since data!! throws otherwise; if neither key is
        // present, the list gets no adapter and stays empty.
        if (data!!.containsKey("DoctorProfile")) {
            doctorProfile = intent.extras!!.getStringArrayList("DoctorProfile")!!
            visitFees = feeParser.parseFees(doctorProfile[1])
            // For a profile such as ["12", feesText], the adapter receives the parsed fee list and
            // the integer 12; a non-numeric entry 0 makes toInt throw.
            rvVisitFees.adapter = VisitFeesAdapter(visitFees, doctorProfile[0].toInt(), this, true)

        } else {
            val data = intent.extras
            if (data!!.containsKey("ReserveInPerson")) {
                reserveInPerson = intent.extras!!.getInt("ReserveInPerson")

                // تنفيذ في الخلفية لتحميل البيانات (لحجز شخصي)
                val backgroundProcess = Executors.newSingleThreadExecutor()
                val feesFetched = Handler(Looper.getMainLooper())

                // Shown before the task is queued; nothing in this class hides it again.
                progressBar.visibility = View.VISIBLE

                backgroundProcess.execute(ActionRunnable(this, feesFetched, 5))
                // shutdown lets the queued task run to completion and then releases the thread; no
                // further tasks can be added to this executor.
                backgroundProcess.shutdown()
            }
        }
    }
}
