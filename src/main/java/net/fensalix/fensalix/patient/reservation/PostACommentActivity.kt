/*
 * Shows the post-a-comment form inside the shared drawer shell and wires its controls to helpers:
 * a RecoveryRateListener on the recovery-rate group, a ClickHandler on the send button and a
 * FieldTextWatcher on the referral-reason field. The comment's data lives in commentState, which
 * starts with fixed defaults and may take a seoTitle from the intent. The static instance is
 * published at the start of onCreate, but the lateinit view fields are bound only after the form
 * stub is inflated. Code using instance must therefore not read those fields before onCreate has
 * bound them.
 */
package net.fensalix.fensalix.patient.reservation

import android.os.Bundle
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import app.background.tasks.BackPressCallback
import app.background.tasks.ClickHandler
import app.background.tasks.FieldTextWatcher
import app.background.tasks.ActionDispatcher as LoadSectionsAction
import app.background.tasks.RecoveryRateListener
import app.background.tasks.BaseFragment as SideMenu
import app.host.DrawerToggle
import app.host.ActivityHost
import app.feedback.PostACommentModel
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

class PostACommentActivity : ActivityHost() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var rgPriority: RadioGroup
    lateinit var rgVisitType: RadioGroup
    lateinit var rgRecoveryRate: RadioGroup
    lateinit var rbOne: RadioButton
    lateinit var rbTwo: RadioButton
    lateinit var rbThree: RadioButton
    lateinit var pkWaitingTime: NumberPicker
    lateinit var txtTitle1: TextView
    lateinit var txtTitle2: TextView
    lateinit var txtTitle3: TextView
    lateinit var edtReasonForReferral: EditText
    lateinit var edtDescription: EditText
    lateinit var btnSendMessage: Button

    lateinit var loadSectionsAction: LoadSectionsAction
    /**
     * Built with the activity object, before onCreate runs. Its starting values are already in
     * place when the listeners that receive this activity are attached.
     */
    @JvmField val commentState: PostACommentModel = PostACommentModel().apply {
        satisfaction = 5
        recoveryRate = 15
        getAdmTime = -1
    }



    companion object {

        const val defaultValue = 0

        @JvmField
        var instance: PostACommentActivity? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_base)
        // Assigned before any view is bound. Reading a lateinit view through instance at this
        // point throws UninitializedPropertyAccessException.
        instance = this

        drawerLayout = findViewById(R.id.drawer_layout)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        p(toolbar)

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
            DrawerMenuType.All
        )

        val pageTitle = findViewById<TextView>(R.id.page_title)
        val logoImage = findViewById<ImageView>(R.id.logo_image)

        pageTitle.text = getString(R.string.str573)


        val logoBitmap = Global.endpoints.logo

        if (logoBitmap != null) {
            logoImage.setImageBitmap(logoBitmap)
        }

        // Inflate the custom layout into the ViewStub
        val stub = findViewById<ViewStub>(R.id.stub)
        stub.layoutResource =  R.layout.activity_post_a_comment_form
        // The form's views exist only after this inflate, so every findViewById below depends on
        // it.
        stub.inflate()

        rgPriority =  findViewById<RadioGroup>(R.id.rgPriority)
        rgVisitType =  findViewById<RadioGroup>(R.id.rgVisitType)
        rgRecoveryRate =  findViewById<RadioGroup>(R.id.rgRecoveryRate)
        rbOne =  findViewById<RadioButton>(R.id.rbOne)
        rbTwo =  findViewById<RadioButton>(R.id.rbTwo)
        rbThree =  findViewById<RadioButton>(R.id.rbThree)
        pkWaitingTime =  findViewById<NumberPicker>(R.id.pkWaitingTime)
        txtTitle1 =  findViewById<TextView>(R.id.txtTitle1)
        txtTitle2 =  findViewById<TextView>(R.id.txtTitle2)
        txtTitle3 =  findViewById<TextView>(R.id.txtTitle3)
        edtReasonForReferral =  findViewById<EditText>(R.id.edtReasonForReferral)
        edtDescription =  findViewById<EditText>(R.id.edtDescription)
        btnSendMessage =  findViewById<Button>(R.id.btnSendMessage)

        i().addCallback(
            this,
            BackPressCallback(
                this,
                4
            )
        )

        // Attached only after every view field above is bound. The listeners are given the
        // activity itself rather than single views, so they receive a fully bound activity.
        rgRecoveryRate.setOnCheckedChangeListener( RecoveryRateListener(this))
        btnSendMessage.setOnClickListener( ClickHandler(
            2,
            this)
        )
        loadSectionsAction = LoadSectionsAction(this, 0)


        // Only this key is optional. extras itself must be non-null, or !! throws.
        if (intent.extras!!.containsKey("seoTitle"))
        {
            // If the key is present but maps to null or to a non-String value, getString returns
            // null and !! throws.
            commentState.seoTitle=intent.extras?.getString("seoTitle")!!
        }

        edtReasonForReferral.addTextChangedListener(  FieldTextWatcher(0, this))
        pkWaitingTime.minValue = 0
        // The range is inclusive, giving 61 selectable values from 0 to 60.
        pkWaitingTime.maxValue = 60

    }



}
