package navigation

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.listeners.DigitsFormatter
import com.google.android.material.navigation.NavigationView

/**
 * Hooks the toolbar's drawer toggle to this drawer, syncs its icon and returns the navigation
 * view's header (the drawer menu is built on it). [name] is used in the error when there is no
 * header.
 */
fun DrawerLayout.attachDrawerHeader(toggle: ActionBarDrawerToggle, navigationView: NavigationView, name: String): View =
    DigitsFormatter.attachDrawer(this, toggle, navigationView, name)
