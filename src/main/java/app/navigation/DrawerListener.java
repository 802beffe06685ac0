package app.navigation;

import com.google.android.material.navigation.NavigationView;

/**
 * Receiver of a side-menu pick: item is the entry chosen in navigationView; fromUser tells
 * whether the user picked it.
 */
public interface DrawerListener {
    void onNavigationSelected(NavigationItem item, NavigationView navigationView, boolean fromUser);
}
