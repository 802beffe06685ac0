package app.helpers;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.ui.listeners.DigitsFormatter;

/**
 * Drawer set-up of the settings list screens: hooks the toggle to the drawer and returns the
 * navigation header (see DigitsFormatter.attachDrawer).
 */
public final class DrawerSetup {

    private DrawerSetup() {
    }

    public static View attachToggle(DrawerLayout drawerLayout, ActionBarDrawerToggle toggle,
                                    NavigationView navigationView, String name) {
        return DigitsFormatter.attachDrawer(drawerLayout, toggle, navigationView, name);
    }
}
