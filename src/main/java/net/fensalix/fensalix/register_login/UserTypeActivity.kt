/*
 * Builds the screen where a registering user picks a user type. onCreate sets up the toolbar and
 * navigation drawer with the Register menu, then fills the header text and, if one exists, the
 * profile bitmap. It then inflates the choice layout into a stub and wires two buttons to
 * UserTypeClickListener with codes 0 and 1. The activity stores itself in a static instance field
 * before the listeners are attached.
 */
package net.fensalix.fensalix.register_login

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import app.background.tasks.BaseFragment
import app.host.DrawerToggle
import listeners.DrawerHelper
import app.ui.listeners.UserTypeClickListener
import menu.DrawerMenuType
import net.fensalix.fensalix.R
import net.fensalix.fensalix.general.Global

class UserTypeActivity : AppCompatActivity() {

    /**
     * Exposed to Java as a plain field; it starts at 0 and nothing in this class changes it.
     */
    @JvmField
    var userTypeCode = 0
    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawerLayout: DrawerLayout

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(R.layout.activity_user_type)

        drawerLayout =  findViewById(R.id.linearLayoutMainContainer)
        val drawerView: NavigationView = findViewById(R.id.itemmenuRoot)
        val toolBar = findViewById<View>(R.id.myToolbar) as Toolbar

        setSupportActionBar(toolBar)

        val toggle = DrawerToggle(

            this, drawerLayout, toolBar

        )

        // The value this returns is handed to the BaseFragment setup below along with the same
        // drawer.
        val drawerHeaderImageView =
            DrawerHelper.setupDrawer(drawerLayout, toggle, drawerView,"getHeaderView(...)")

        val drawer = BaseFragment().apply {
            setup(this@UserTypeActivity, drawerHeaderImageView, drawerLayout, DrawerMenuType.Register)
        }

        val addAMPM = findViewById<TextView>(R.id.textVieawVCLVHeaderText)

        val avatarImageView = findViewById<ImageView>(R.id.imageViewHeader)

        addAMPM.text = this.getString(R.string.userTypeDropNotice)

        // Null leaves the layout's default header image.
        val bmp = Global.endpoints.profileImage

        bmp?.let {

            avatarImageView.setImageBitmap(bmp)

        }

        // The user type choices are inflated into the shared layout's stub
        val viewStub : ViewStub = findViewById<ViewStub>(R.id.viewStub)

        viewStub.layoutResource = R.layout.user_type_selection_layout

        // This must run before the lookups below, because both buttons exist only in the inflated
        // layout.
        viewStub.inflate()

        val linearLayoutUserTypeDoctorButton = findViewById<LinearLayoutCompat>(R.id.radioButtonDoctorButton)
        val linearLayoutUserTypeOtherButton = findViewById<LinearLayoutCompat>(R.id.radioButtonOtherButton)

        // Set before the listeners are attached, so it already points at this activity when a
        // click arrives.
        instance = this

        // The doctor choice passes code 0 and the other choice passes code 1, each with this
        // activity.
        linearLayoutUserTypeDoctorButton.setOnClickListener(UserTypeClickListener(this, 0))
        linearLayoutUserTypeOtherButton.setOnClickListener(UserTypeClickListener(this, 1))

    }

    companion object {

        /**
         * Null until the first onCreate runs, then holds the most recently created activity.
         */
        @JvmStatic
        var instance : UserTypeActivity? = null

    }

}
