package listeners;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.ui.listeners.DigitsFormatter;

/**
 * Drawer set-up of the user-type screen: hooks the toggle to the drawer and returns the
 * navigation header (see DigitsFormatter.attachDrawer).
 */
public final class DrawerHelper {

    private DrawerHelper() {
    }

    public static View setupDrawer(DrawerLayout drawerLayout, ActionBarDrawerToggle toggle,
            NavigationView navigationView, String name) {
        return DigitsFormatter.attachDrawer(drawerLayout, toggle, navigationView, name);
    }
}
