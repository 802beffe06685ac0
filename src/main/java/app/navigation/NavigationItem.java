package app.navigation;

import android.view.MenuItem;

/**
 * An entry of the drawer's navigation menu, as handed to DrawerListener.onNavigationSelected.
 */
public interface NavigationItem extends MenuItem {
}
