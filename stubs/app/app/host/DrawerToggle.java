// Stand-in for a renamed androidx.appcompat.app.ActionBarDrawerToggle (imported as base/app.base/appcompat/host
// DrawerToggle): the same toggle with the three-argument constructor the activities call.
package app.host;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/** Drawer toggle of the toolbar: {@link ActionBarDrawerToggle} without open/close description strings. */
public class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, 0, 0);
    }
}
